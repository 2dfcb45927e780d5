-- The first 20 of the 99 names, in the usual order; _id 1 is the name "Allah" itself (the screen
-- shows a picture above the first row). namebase is the Arabic name as shown; the other columns
-- give its meaning: ar_name Arabic, ckb_name Sorani, ku_name Kurmanji/Badini, fa_name Persian,
-- en_name English.

INSERT INTO names99 (_id, namebase, ar_name, ckb_name, ku_name, fa_name, en_name) VALUES
(1, 'اللَّه', 'اسم الجلالة', 'ناوی تایبەتی پەروەردگار', 'Navê taybet ê Xwedê', 'نام خاص پروردگار', 'Allah, the proper name of God'),
(2, 'الرَّحْمَٰن', 'واسع الرحمة', 'بەخشندەی بەرفراوان', 'Dilovanê mezin', 'بخشنده', 'The Most Gracious'),
(3, 'الرَّحِيم', 'دائم الرحمة', 'میهرەبان', 'Rehmkar', 'مهربان', 'The Most Merciful'),
(4, 'الْمَلِك', 'مالك كل شيء', 'پاشا و خاوەنی هەموو شتێک', 'Padîşah, xwediyê her tiştî', 'فرمانروا', 'The King'),
(5, 'الْقُدُّوس', 'المنزه عن كل نقص', 'پاک و بێگەرد لە هەموو کەموکوڕییەک', 'Pîroz û paqij ji her kêmasiyê', 'پاک و منزه', 'The Most Holy'),
(6, 'السَّلَام', 'السالم من كل عيب', 'سەرچاوەی ئاشتی و سەلامەتی', 'Çavkaniya aştî û selametiyê', 'سلامت‌بخش', 'The Source of Peace'),
(7, 'الْمُؤْمِن', 'واهب الأمن', 'ئاسایشبەخش', 'Bexşkarê ewlehiyê', 'ایمنی‌بخش', 'The Giver of Security'),
(8, 'الْمُهَيْمِن', 'الرقيب الحافظ', 'چاودێر و پارێزەر', 'Çavdêr û parêzvan', 'نگهبان', 'The Guardian'),
(9, 'الْعَزِيز', 'الغالب الذي لا يغلب', 'باڵادەست و بەدەسەڵات', 'Serdest û bihêz', 'شکست‌ناپذیر', 'The Almighty'),
(10, 'الْجَبَّار', 'القاهر الذي يجبر الكسر', 'زاڵ و چاککەرەوەی شکاو', 'Serdest û çêkerê şikestiyan', 'جبران‌کننده', 'The Compeller'),
(11, 'الْمُتَكَبِّر', 'المتعالي عن صفات الخلق', 'گەورە و بەرز لە سیفاتی دروستکراوان', 'Mezin û bilind', 'بزرگ‌منش', 'The Supreme'),
(12, 'الْخَالِق', 'موجد الأشياء', 'دروستکەر', 'Afirîner', 'آفریننده', 'The Creator'),
(13, 'الْبَارِئ', 'المبدع للخلق', 'داهێنەری دروستکراوان', 'Afirînerê ji tunebûnê', 'پدیدآورنده', 'The Originator'),
(14, 'الْمُصَوِّر', 'معطي كل مخلوق صورته', 'شێوەپێدەر', 'Şêwedêr', 'صورتگر', 'The Fashioner'),
(15, 'الْغَفَّار', 'كثير المغفرة', 'زۆر لێخۆشبوو', 'Gelek lêborîner', 'بسیار آمرزنده', 'The Ever-Forgiving'),
(16, 'الْقَهَّار', 'الغالب لكل شيء', 'زاڵ بەسەر هەموو شتێکدا', 'Serdestê her tiştî', 'چیره', 'The Subduer'),
(17, 'الْوَهَّاب', 'كثير العطاء', 'زۆر بەخشەر', 'Gelek bexşîner', 'بسیار بخشنده', 'The Bestower'),
(18, 'الرَّزَّاق', 'معطي الرزق', 'ڕۆزیدەر', 'Rizqdêr', 'روزی‌دهنده', 'The Provider'),
(19, 'الْفَتَّاح', 'فاتح أبواب الرحمة والرزق', 'کەرەوەی دەرگاکانی ڕەحمەت و ڕۆزی', 'Vekerê deriyên rehmetê', 'گشاینده', 'The Opener'),
(20, 'الْعَلِيم', 'المحيط علمه بكل شيء', 'زانا بە هەموو شتێک', 'Zanayê her tiştî', 'دانا', 'The All-Knowing');
