/*
 * Keeps a committed primary list of serial boxes and an editable temporary copy, plus a
 * generate-mode flag that picks two button icons. Edits go to the temporary list, which
 * setPrimaryToTemporaryList commits and resetTemporaryList discards.
 */
package com.dortevia.mobile.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.dortevia.mobile.R
import com.dortevia.mobile.objects.tracking.SerialBox

class SerialNumberSelectorViewModel(application: Application) : BaseViewModel(application) {

  lateinit var addButtonIcon: LiveData<Int>
  lateinit var generateButtonIcon: LiveData<Int>
  lateinit var isGenerateMode: MutableLiveData<Boolean>
  val primarySerialBoxListLiveData = MutableLiveData<MutableList<SerialBox>>()
  var temporarySerialBoxListLiveData = MutableLiveData<MutableList<SerialBox>>()

  init {
    run {
      // Created first because both icon mappings below read it.
      isGenerateMode = MutableLiveData(false)

      addButtonIcon = isGenerateMode.map {
        if (it) R.drawable.ic_baseline_add_forward_outline_24 else R.drawable.ic_baseline_add_circle_outline_24
      }

      generateButtonIcon = isGenerateMode.map {
        if (it) R.drawable.ic_baseline_numbers_filled_24 else R.drawable.ic_baseline_numbers_circle_outline_24
      }
      primarySerialBoxListLiveData.value = ArrayList()
      temporarySerialBoxListLiveData.value = ArrayList()
      // Temporary is a separate list seeded with primary's contents; reassigning its value
      // afterward notifies observers of the in-place add.
      temporarySerialBoxListLiveData.value!!.addAll(primarySerialBoxListLiveData.value!!)
      temporarySerialBoxListLiveData.value = temporarySerialBoxListLiveData.value
    }

  }

  fun isTemporarySameAsPrimary(): Boolean {
    // List equality compares elements in order rather than identity, so distinct lists with equal
    // contents count as the same.
    return if (primarySerialBoxListLiveData.value == temporarySerialBoxListLiveData.value) {
      true
    } else {
      false
    }
  }

  fun resetTemporaryList() {
    // Copies into a new list so later edits to the temporary list leave primary untouched.
    temporarySerialBoxListLiveData.value = mutableListOf(*primarySerialBoxListLiveData.value!!.toTypedArray())
  }

  fun setPrimaryToTemporaryList(){
    primarySerialBoxListLiveData.value = mutableListOf(*temporarySerialBoxListLiveData.value!!.toTypedArray())
  }

}
