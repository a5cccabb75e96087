/*
 * Realm-stored surah holding an id and a name behind plain getters and setters. The id has no
 * PrimaryKey annotation, so Realm does not enforce unique ids.
 */
package io.tordavex.ummahcore.uquran.model;

import io.realm.RealmObject;

/**
 * One surah of GET Quran/surah/list (stored with Realm).
 */
public class Surah extends RealmObject {
    public int id;
    public String name;

    /**
     * Realm needs a public no-argument constructor.
     */
    public Surah() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
