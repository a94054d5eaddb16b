/*
 * Declares the queries for stored users: every user or every username sorted by username, one user
 * by id, and removal of all users.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.setup.User;

import java.util.List;

@Dao
public interface UserDao extends FbDao<User> {

    @Query("SELECT * FROM User ORDER BY username")
    List<User> findAll();

    @Query("SELECT username FROM User ORDER BY username")
    List<String> findAllNames();

    @Query("SELECT * FROM User WHERE id = :id")
    User findById(int id);

    @Query("DELETE FROM User")
    void deleteAll();
}
