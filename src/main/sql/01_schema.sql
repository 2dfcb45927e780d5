-- Schema of assets/databases/PrayerTimesforKurdistan.db, built by build/make_db.py from the
-- *.sql files of this folder in name order.
-- Column names follow the callers (database/Database.java, database/DatabaseHelper.java and the
-- models/ that read these tables). Columns that are read by position keep their order here:
-- Sounds (database/Database.getAllTranslations, database/DatabaseAccess).

-- Countries: joined to cities on Countries.code = cities.iso.
CREATE TABLE Countries (
    id INTEGER PRIMARY KEY,
    code TEXT NOT NULL,
    En_Name TEXT,
    Ar_Name TEXT,
    Ku_Name TEXT
);

-- cities: DbName is the key of the city's rows in PrayerTimesforKurdistantable (NULL when the
-- city has no static timetable and its times are computed); Jegir is '1' when such a table
-- exists and '0' otherwise. Coordinates are decimal degrees, east and north positive.
CREATE TABLE cities (
    gid INTEGER PRIMARY KEY,
    iso TEXT NOT NULL,
    name TEXT,
    NameKurdish TEXT,
    NameArabic TEXT,
    DbName TEXT,
    Jegir TEXT,
    latitude REAL,
    longitude REAL
);
CREATE INDEX cities_iso ON cities (iso);

-- Static yearly timetable: one row per city key (shwenakan), month (mang, 1-12) and day of month
-- (Rozhakanlamang, 1-31, 29 February included). Times are local "HH:mm" text.
CREATE TABLE PrayerTimesforKurdistantable (
    shwenakan TEXT NOT NULL,
    mang INTEGER NOT NULL,
    Rozhakanlamang INTEGER NOT NULL,
    Bangybayani TEXT,
    Xorhalatn TEXT,
    Banginiwaro TEXT,
    Bangiasr TEXT,
    Bangimaghrib TEXT,
    Bangieisha TEXT,
    PRIMARY KEY (shwenakan, mang, Rozhakanlamang)
);

-- Azkar groups; the title column is picked by language: en_title, ar_title, ba_title ("ku",
-- Kurmanji/Badini), fa_title, and ku_title (Sorani) for every other language.
CREATE TABLE dua_group (
    _id INTEGER PRIMARY KEY,
    ku_title TEXT,
    ar_title TEXT,
    en_title TEXT,
    ba_title TEXT,
    fa_title TEXT
);

-- Azkar texts. fav = 1 marks a bookmark; audio_name is the file name of the recitation.
CREATE TABLE dua (
    _id INTEGER PRIMARY KEY,
    group_id INTEGER NOT NULL REFERENCES dua_group (_id),
    fav INTEGER NOT NULL DEFAULT 0,
    ar_dua TEXT,
    ku_translation TEXT,
    en_translation TEXT,
    ba_translation TEXT,
    fa_translation TEXT,
    ku_reference TEXT,
    ar_reference TEXT,
    en_reference TEXT,
    ba_reference TEXT,
    fa_reference TEXT,
    audio_name TEXT
);
CREATE INDEX dua_group_id ON dua (group_id);

-- Names of God: namebase is the Arabic name as shown; the other columns hold its meaning per
-- language (ckb_name Sorani, ku_name Kurmanji/Badini).
CREATE TABLE names99 (
    _id INTEGER PRIMARY KEY,
    namebase TEXT,
    ar_name TEXT,
    ckb_name TEXT,
    ku_name TEXT,
    fa_name TEXT,
    en_name TEXT
);

-- Sister mode texts (Sorani).
CREATE TABLE sister (
    _id INTEGER PRIMARY KEY,
    ku_title TEXT,
    ku_detail TEXT
);

-- Sound catalogue, read by position into Recitaion/Bangbezh:
-- 0 id, 1 name (shown in Kurdish/Arabic when type = 1), 2 info (English name, shown otherwise),
-- 3 type, 4 downloaded flag (0 in the shipped file; the app sets it from the files it finds),
-- 5 linkht (download base URL, ends with '/'), 6 link (file name without ".mp3"; the download URL
-- is linkht + link + ".mp3" and the saved file is "<link>.mp3").
CREATE TABLE Sounds (
    id INTEGER PRIMARY KEY,
    name TEXT,
    info TEXT,
    type INTEGER NOT NULL DEFAULT 1,
    downloaded INTEGER NOT NULL DEFAULT 0,
    linkht TEXT,
    link TEXT
);
