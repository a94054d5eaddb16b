/*
 * Declares BiScript lookups by type, by id, and by name with type, on top of FbDao.
 */
package com.dortevia.mobile.database.dao;

import com.dortevia.mobile.objects.bireport.BiScript;

import java.util.List;

public interface BiScriptDao extends FbDao<BiScript> {
    List<BiScript> findAllByType(int type);

    List<BiScript> findAll();

    BiScript findById(int id);

    BiScript findByNameAndType(String name, int type);
}
