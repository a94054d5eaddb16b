/*
 * Groups PartLocation entries by partNum, keeping first-seen order through a LinkedHashMap, and
 * builds one PartLocationGroup for each distinct part number, null included.
 */
@file:JvmName("PartLocationGroupKt")

package com.dortevia.mobile.objects.inventory

fun createPartLocationGroupList(list: List<PartLocation>): List<PartLocationGroup> {
    val partLocationGroup: MutableList<PartLocationGroup> = ArrayList()
    val map: MutableMap<String?, MutableList<PartLocation>> = LinkedHashMap()
    for (p in list) {
        map.getOrPut(p.partNum) { ArrayList() }.add(p)
    }
    map.values.forEach { m -> partLocationGroup.add(PartLocationGroup(m)) }
    return partLocationGroup
}
