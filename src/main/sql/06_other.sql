-- Sister mode texts (Sorani) and the sound catalogue, then the database version.

INSERT INTO sister (_id, ku_title, ku_detail) VALUES
(1, 'نوێژ', 'لە ماوەی سووڕی مانگانەدا نوێژ ناکرێت و دواتریش قەزا ناکرێتەوە.'),
(2, 'ڕۆژوو', 'لە ماوەی سووڕی مانگانەدا ڕۆژوو ناگیرێت، بەڵام ڕۆژووی ڕەمەزان دواتر قەزا دەکرێتەوە.'),
(3, 'زیکر و دوعا', 'زیکرکردن و دوعا و داوای لێخۆشبوون لە هەموو کاتێکدا ڕێگەپێدراون، با ئەم ماوەیە بە یادی خوا پڕ بێت.'),
(4, 'گوێگرتن لە قورئان', 'گوێگرتن لە خوێندنەوەی قورئان و بیرکردنەوە لە ماناکانی ڕێگەپێدراوە.'),
(5, 'خێر و چاکە', 'بەخشینی خێر و یارمەتیدانی خەڵک و هەموو کارە چاکەکان لەم ماوەیەشدا بەردەوام دەبن.'),
(6, 'خۆشۆردن', 'دوای تەواوبوونی سووڕەکە خۆشۆردن (غوسل) پێویستە و پاشان نوێژ دەست پێ دەکرێتەوە.');

-- Sound catalogue (column meanings in 01_schema.sql). The download host does not exist: no
-- network is reachable from the build or the tests, and a download simply fails. 'ramazanshkwr'
-- is the sound name the code uses when none has been chosen.
INSERT INTO Sounds (id, name, info, type, downloaded, linkht, link) VALUES
(1, 'بانگی یەکەم', 'Athan 1', 1, 0, 'https://sounds.example/athan/', 'ramazanshkwr'),
(2, 'بانگی دووەم', 'Athan 2', 1, 0, 'https://sounds.example/athan/', 'athan2'),
(3, 'بانگی بەیانی', 'Fajr athan', 1, 0, 'https://sounds.example/athan/', 'athanfajr'),
(4, 'زەنگی ئاگادارکردنەوە', 'Reminder tone', 1, 0, 'https://sounds.example/tones/', 'tone1'),
(5, 'تەکبیر', 'Takbir', 0, 0, 'https://sounds.example/tones/', 'takbir');

-- The asset helpers compare the copied file's version with their own: Database (version 35, forced
-- upgrade) copies the file anew when it is older and then marks it 35, while DatabaseHelper
-- (version 23) would take a newer file for a downgrade and drop its tables in onUpgrade. So the
-- file carries DatabaseHelper's version, 23, which both of them open with every table intact.
PRAGMA user_version = 23;
