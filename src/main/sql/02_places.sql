-- Countries and cities. Coordinates are decimal degrees (north/east positive), rounded city-centre
-- values. gid 87707 (Slemani) is the city the code falls back to when no city id ("idss") is stored;
-- "Slemani" and "Chamchamal", the fallback city keys of the "shwen" preference, both have a static
-- timetable (03_timetable.sql), as has Hewler. The other cities have none (DbName NULL, Jegir '0'):
-- their times are computed from the coordinates.

INSERT INTO Countries (id, code, En_Name, Ar_Name, Ku_Name) VALUES
(1, 'IQ', 'Iraq', 'العراق', 'عێراق'),
(2, 'IR', 'Iran', 'إيران', 'ئێران'),
(3, 'TR', 'Turkey', 'تركيا', 'تورکیا'),
(4, 'SY', 'Syria', 'سوريا', 'سووریا'),
(5, 'DE', 'Germany', 'ألمانيا', 'ئەڵمانیا'),
(6, 'MA', 'Morocco', 'المغرب', 'مەغریب');

INSERT INTO cities (gid, iso, name, NameKurdish, NameArabic, DbName, Jegir, latitude, longitude) VALUES
(87707, 'IQ', 'Sulaymaniyah', 'سلێمانی', 'السليمانية', 'Slemani', '1', 35.5613, 45.4309),
(87708, 'IQ', 'Chamchamal', 'چەمچەماڵ', 'جمجمال', 'Chamchamal', '1', 35.5167, 44.8333),
(87709, 'IQ', 'Erbil', 'هەولێر', 'أربيل', 'Hewler', '1', 36.1911, 44.0092),
(87710, 'IQ', 'Duhok', 'دهۆک', 'دهوك', NULL, '0', 36.8669, 42.9503),
(87711, 'IQ', 'Kirkuk', 'کەرکووک', 'كركوك', NULL, '0', 35.4681, 44.3922),
(87712, 'IQ', 'Halabja', 'هەڵەبجە', 'حلبجة', NULL, '0', 35.1778, 45.9861),
(87713, 'IQ', 'Baghdad', 'بەغدا', 'بغداد', NULL, '0', 33.3152, 44.3661),
(87801, 'IR', 'Sanandaj', 'سنە', 'سنندج', NULL, '0', 35.3219, 46.9862),
(87802, 'IR', 'Mahabad', 'مەهاباد', 'مهاباد', NULL, '0', 36.7631, 45.7222),
(87803, 'IR', 'Tehran', 'تاران', 'طهران', NULL, '0', 35.6892, 51.3890),
(87901, 'TR', 'Diyarbakir', 'ئامەد', 'ديار بكر', NULL, '0', 37.9144, 40.2306),
(87902, 'TR', 'Istanbul', 'ئەستەنبوڵ', 'إسطنبول', NULL, '0', 41.0082, 28.9784),
(88001, 'SY', 'Qamishli', 'قامیشلۆ', 'القامشلي', NULL, '0', 37.0522, 41.2317),
(88002, 'SY', 'Damascus', 'دیمەشق', 'دمشق', NULL, '0', 33.5138, 36.2765),
(88101, 'DE', 'Berlin', 'بەرلین', 'برلين', NULL, '0', 52.5200, 13.4050),
(88201, 'MA', 'Rabat', 'ڕەبات', 'الرباط', NULL, '0', 34.0209, -6.8416),
(88202, 'MA', 'Casablanca', 'کازابلانکا', 'الدار البيضاء', NULL, '0', 33.5731, -7.5898);
