package com.dortevia.mobile.fishbowl

import com.dortevia.mobile.objects.general.LicenseType
import com.dortevia.mobile.objects.general.Ticket
import java.io.Serializable

class FishbowlSession : Serializable {
    var ticket: Ticket? = null
    var userId = 0
    var userName: String? = null
    var userFullName: String? = null
    var password: String? = null
    var licenseType: LicenseType? = null
    var moduleAccessList: MutableList<String> = ArrayList()
        set(list) {
            field = list
            // The flag is recomputed only on assignment; adding to the list in place leaves it
            // unchanged.
            hasPluginNameChange = list.any { str ->
                str.contains("advanced mobile", true)
            }
        }
    private var hasPluginNameChange = false

    fun hasAccess(accessRight: AccessRight): Boolean {
        // A null license type also counts as not FULL.
        if (licenseType != LicenseType.FULL) return true // allow all access unless on a full license
        if (userName.equals("admin", true)) return true // admins get all the access
        // Plugin rights are prefixed, e.g. accessName "X" matches "Advanced Mobile-X", or
        // "Fishbowl GO-X" without the flag.
        if (accessRight.isPluginAccessRight) return if (hasPluginNameChange) {
            // check for the new plugin name
            moduleAccessList.contains(PLUGIN_NAME_NEW + "-" + accessRight.accessName)
        } else {
            // check for plugin access with the old plugin name
            moduleAccessList.contains(PLUGIN_NAME_OLD + "-" + accessRight.accessName)
        }
        return moduleAccessList.contains(accessRight.accessName)
    }

    companion object {
        private const val PLUGIN_NAME_NEW = "Advanced Mobile"
        private const val PLUGIN_NAME_OLD = "Fishbowl GO"
    }
}
