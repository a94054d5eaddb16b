/*
 * The base type for rows in grouped lists, covering both headers and data rows. Each row carries
 * the header it sits under now and the header it sat under before. Equality and hashing use only
 * the class and these two header references, so two rows of one class under the same headers are
 * equal whatever data they hold.
 */
package com.dortevia.mobile.helper

import android.os.Parcelable
import com.dortevia.mobile.objects.FishbowlObject
import java.util.Objects

abstract class ListItem : FishbowlObject(), Parcelable {
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DATA = 1
    }

    /**
     * These header links are transient, so Java serialization skips them.
     */
    @Transient
    var currentHeaderItem: HeaderItem? = null

    @Transient
    var oldHeaderItem: HeaderItem? = null

    abstract fun getType(): Int

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as ListItem

        return if (this.currentHeaderItem != other.currentHeaderItem) false else this.oldHeaderItem == other.oldHeaderItem
    }

    override fun hashCode(): Int {
        return Objects.hash(this.currentHeaderItem, this.oldHeaderItem)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
