package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.GregorianCalendar;
import java.util.HashMap;

import prinefen.katakanibangbokurdistan.view.MathUtils;

/**
 * Computes prayer times for one date and position. Convention ids are strings that must match the
 * stored "calc_method" preference and the case labels in changeConvention. Each id must be
 * distinct, because duplicate string case labels do not compile. Ids are not in declaration order.
 */
public class PrayerTimesUtils {

    /**
     * School ids as read from "asr_calc_method": changeConvention turns "0" into an Asr shadow
     * factor of 1 and "1" into 2, and any other string leaves asrTime unchanged.
     */
    public static final String NOT_HANAFI = "0";
    public static final String HANAFI = "1";

    /**
     * Higher-latitude mode ids as read from "adjustment_method" and compared in the Fajr and Isha
     * getters. Their strings "0" to "2" are also the first three convention ids, so the meaning of
     * such a string depends only on where it is read.
     */
    public static final String MIDDLE_OF_THE_NIGHT_VALUE = "0";
    public static final String SEVENTH_VALUE = "1";
    public static final String ANGLE_BASED_VALUE = "2";

    /**
     * Muslim World League
     */
    public static final String MUSLIM_WORLD_LEAGUE = "0";

    /**
     * Islamic Society of North America
     */
    public static final String ISLAMIC_SOCIETY_OF_NORTH_AMERICA = "1";

    /**
     * Egyptian General Authority of Survey
     */
    public static final String EGYPTIAN_GENERAL_AUTHORITY_OF_SURVEY = "2";

    /**
     * Umm al-Qura University, Makkah
     */
    public static final String UMM_AL_QURA_UNIVERSITY_MAKKAH = "3";

    /**
     * University of Islamic Sciences, Karachi
     */
    public static final String UNIVERSITY_OF_ISLAMIC_SCIENCES_KARACHI = "4";

    /**
     * Institute of Geophysics, University of Tehran
     */
    public static final String INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN = "5";

    /**
     * Shia Ithna-Ashari, Leva Research Institute, Qum
     */
    public static final String SHIA_ITHNA_ASHARI_LEVA_RESEARCH_INSTITUTE_QUM = "6";

    /**
     * Diyanet İşleri Başkanlığı
     */
    public static final String PRESIDENCY_OF_RELIGIOUS_AFFAIRS_TURKEY = "13";

    /**
     * Qatar Calendar House
     */
    public static final String QATAR_CALENDAR_HOUSE = "19";

    /**
     * London Central Mosque
     */
    public static final String LONDON_CENTRAL_MOSQUE = "23";

    /**
     * Ministry of Religious Affairs and Wakfs, Algeria
     */
    public static final String MINISTRY_RELIGIOUS_AFFAIRS_AND_WAKFS_ALGERIA = "7";

    /**
     * Ministry of Habous and Islamic Affairs, Morocco
     */
    public static final String MINISTRY_HABOUS_AND_ISLAMIC_AFFAIRS_MOROCCO = "8";

    /**
     * Ministry of Religious Affairs, Tunisia
     */
    public static final String MINISTRY_RELIGIOUS_AFFAIRS_TUNISIA = "9";

    /**
     * South East Asia
     */
    public static final String SOUTH_EAST_ASIA = "10";

    /**
     * Union Organisation islamique de France
     */
    public static final String UNION_OF_ISLAMIC_ORGANISATIONS_OF_FRANCE = "11";

    /**
     * Grande Mosquee de Paris, Paris
     */
    public static final String GRAND_MOSQUE_OF_PARIS = "12";

    /**
     * Department of Islamic Affairs and Charitable Activities, Dubai
     */
    public static final String DEPARTMENT_OF_ISLAMIC_AFFAIRS_AND_CHARITABLE_ACTIVITIES_DUBAI = "16";

    /**
     * General Authority of Islamic Affairs and Endowments, United Arab Emirates
     */
    public static final String GENERAL_AUTHORITY_OF_ISLAMIC_AFFAIRS_AND_ENDOWMENTS_UAE = "15";

    /**
     * Ministry of Endowments and Islamic Affairs, Lybia
     */
    public static final String MINISTRY_OF_ENDOWMENTS_AND_ISLAMIC_AFFAIRS_LYBIA = "20";

    /**
     * Ministry of Endowments and Religious Affairs, Oman
     */
    public static final String MINISTRY_OF_ENDOWMENTS_AND_RELIGIOUS_AFFAIRS_OMAN = "14";

    /**
     * Ministry of Awqaf and Islamic Affairs, Kuwait
     */
    public static final String MINISTRY_OF_AWQAF_AND_ISLAMIC_AFFAIRS_KUWAIT = "18";

    /**
     * Ministry of Awqaf, Islamic Affairs, and Holy Places, Jordan
     */
    public static final String MINISTRY_OF_AWQAF_ISLAMIC_AFFAIRS_AND_HOLY_PLACES_JORDAN = "17";

    /**
     * Ministry of Islamic Affairs, Maldives
     */
    public static final String MINISTRY_OF_ISLAMIC_AFFAIRS_MALDIVES = "21";

    /**
     * Birmingham Central Mosque
     */
    public static final String BIRMINGHAM_CENTRAL_MOSQUE = "22";

    /**
     * Islamic Centre of Quebec
     */
    public static final String ISLAMIC_CENTRE_OF_QUEBEC = "24";

    /**
     * Munich, Germany
     */
    public static final String MUNICH_GERMANY = "25";

    /**
     * Default convention and school for each country code.
     */
    private static final HashMap<String, Pair> COUNTRY_DEFAULT_CONVENTION = new HashMap<>();
    static {
        // Keys are lowercase two-letter codes and HashMap lookup is case-sensitive, so "GB" finds
        // nothing. The first Pair value reaches changeConvention as a convention id, and constants
        // such as MIDDLE_OF_THE_NIGHT_VALUE serve here only for their string value ("0").
        COUNTRY_DEFAULT_CONVENTION.put("ad",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Andorra
        COUNTRY_DEFAULT_CONVENTION.put("am",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Armenia
        COUNTRY_DEFAULT_CONVENTION.put("ao",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI)); // Angola
        COUNTRY_DEFAULT_CONVENTION.put("aq",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI)); // Antarctica
        COUNTRY_DEFAULT_CONVENTION.put("as",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI)); // American Samoa
        COUNTRY_DEFAULT_CONVENTION.put("at",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Austria
        COUNTRY_DEFAULT_CONVENTION.put("au",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Australia
        COUNTRY_DEFAULT_CONVENTION.put("ax",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Åland Islands
        COUNTRY_DEFAULT_CONVENTION.put("ba",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Bosnia and Herzegovina
        COUNTRY_DEFAULT_CONVENTION.put("be",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Belgium
        COUNTRY_DEFAULT_CONVENTION.put("bf",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Burkina Faso
        COUNTRY_DEFAULT_CONVENTION.put("bg",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Bulgaria
        COUNTRY_DEFAULT_CONVENTION.put("bh",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Bahrain
        COUNTRY_DEFAULT_CONVENTION.put("bi",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Burundi
        COUNTRY_DEFAULT_CONVENTION.put("bj",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Benin
        COUNTRY_DEFAULT_CONVENTION.put("bt",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Bhutan
        COUNTRY_DEFAULT_CONVENTION.put("bv",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Bouvet Island
        COUNTRY_DEFAULT_CONVENTION.put("bw",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Botswana
        COUNTRY_DEFAULT_CONVENTION.put("by",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Belarus
        COUNTRY_DEFAULT_CONVENTION.put("cc",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Cocos (Keeling) Islands
        COUNTRY_DEFAULT_CONVENTION.put("cd",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Congo
        COUNTRY_DEFAULT_CONVENTION.put("cf",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Central African Republic
        COUNTRY_DEFAULT_CONVENTION.put("cg",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Congo
        COUNTRY_DEFAULT_CONVENTION.put("ch",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Switzerland
        COUNTRY_DEFAULT_CONVENTION.put("ci",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Côte d'Ivoire
        COUNTRY_DEFAULT_CONVENTION.put("ck",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Cook Islands
        COUNTRY_DEFAULT_CONVENTION.put("cm",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Cameroon
        COUNTRY_DEFAULT_CONVENTION.put("cn",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // China
        COUNTRY_DEFAULT_CONVENTION.put("cv",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Cabo Verde
        COUNTRY_DEFAULT_CONVENTION.put("cx",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Christmas Island
        COUNTRY_DEFAULT_CONVENTION.put("cy",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Cyprus
        COUNTRY_DEFAULT_CONVENTION.put("cz",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Czechia
        COUNTRY_DEFAULT_CONVENTION.put("de",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Germany
        COUNTRY_DEFAULT_CONVENTION.put("dj",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Djibouti
        COUNTRY_DEFAULT_CONVENTION.put("dk",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Denmark
        // Entries written as string literals must equal the convention constants of the same
        // value. For example, "7" here is the same string as
        // MINISTRY_RELIGIOUS_AFFAIRS_AND_WAKFS_ALGERIA.
        COUNTRY_DEFAULT_CONVENTION.put("dz",new Pair("7", NOT_HANAFI)); // Algeria (Ministry of Religious Affairs and Wakfs, Algeria)
        COUNTRY_DEFAULT_CONVENTION.put("ee",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Estonia
        COUNTRY_DEFAULT_CONVENTION.put("eg",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Egypt
        COUNTRY_DEFAULT_CONVENTION.put("eh",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Western Sahara
        COUNTRY_DEFAULT_CONVENTION.put("er",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Eritrea
        COUNTRY_DEFAULT_CONVENTION.put("es",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Spain
        COUNTRY_DEFAULT_CONVENTION.put("et",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Ethiopia
        COUNTRY_DEFAULT_CONVENTION.put("fi",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Finland
        COUNTRY_DEFAULT_CONVENTION.put("fj",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Fiji
        COUNTRY_DEFAULT_CONVENTION.put("fk",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Falkland Islands (Malvinas)
        COUNTRY_DEFAULT_CONVENTION.put("fm",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Micronesia
        COUNTRY_DEFAULT_CONVENTION.put("fo",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Faroe Islands
        COUNTRY_DEFAULT_CONVENTION.put("fr",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // France
        COUNTRY_DEFAULT_CONVENTION.put("ga",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Gabon
        // The only entry that pairs its convention with HANAFI, the school string "1".
        COUNTRY_DEFAULT_CONVENTION.put("gb",new Pair("22", HANAFI)); // United Kingdom (Birmingham Central Mosque)
        COUNTRY_DEFAULT_CONVENTION.put("ge",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Georgia
        COUNTRY_DEFAULT_CONVENTION.put("gg",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Guernsey
        COUNTRY_DEFAULT_CONVENTION.put("gh",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Ghana
        COUNTRY_DEFAULT_CONVENTION.put("gi",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Gibraltar
        COUNTRY_DEFAULT_CONVENTION.put("gm",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Gambia
        COUNTRY_DEFAULT_CONVENTION.put("gn",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Guinea
        COUNTRY_DEFAULT_CONVENTION.put("gq",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Equatorial Guinea
        COUNTRY_DEFAULT_CONVENTION.put("gr",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Greece
        COUNTRY_DEFAULT_CONVENTION.put("gu",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Guam
        COUNTRY_DEFAULT_CONVENTION.put("gw",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Guinea-Bissau
        COUNTRY_DEFAULT_CONVENTION.put("hk",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Hong Kong
        COUNTRY_DEFAULT_CONVENTION.put("hr",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Croatia
        COUNTRY_DEFAULT_CONVENTION.put("hu",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Hungary
        COUNTRY_DEFAULT_CONVENTION.put("ie",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Ireland
        COUNTRY_DEFAULT_CONVENTION.put("il",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Israel
        COUNTRY_DEFAULT_CONVENTION.put("im",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Isle of Man
        COUNTRY_DEFAULT_CONVENTION.put("io",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // British Indian Ocean Territory
        COUNTRY_DEFAULT_CONVENTION.put("iq",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Iraq
        COUNTRY_DEFAULT_CONVENTION.put("ir",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Iran
        COUNTRY_DEFAULT_CONVENTION.put("is",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Iceland
        COUNTRY_DEFAULT_CONVENTION.put("it",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Italy
        COUNTRY_DEFAULT_CONVENTION.put("je",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Jersey
        COUNTRY_DEFAULT_CONVENTION.put("jo",new Pair("17", NOT_HANAFI)); // Jordan (Ministry of Awqaf, Islamic Affairs, and Holy Places, Jordan)
        COUNTRY_DEFAULT_CONVENTION.put("jp",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Japan
        COUNTRY_DEFAULT_CONVENTION.put("ke",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Kenya
        COUNTRY_DEFAULT_CONVENTION.put("ki",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Kiribati
        COUNTRY_DEFAULT_CONVENTION.put("km",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Comoros
        // SEVENTH_VALUE is the string "1", which as a convention id is the same as
        // ISLAMIC_SOCIETY_OF_NORTH_AMERICA.
        COUNTRY_DEFAULT_CONVENTION.put("jm",new Pair(SEVENTH_VALUE, NOT_HANAFI));    // Jamaica
        COUNTRY_DEFAULT_CONVENTION.put("kn",new Pair(SEVENTH_VALUE, NOT_HANAFI));    // Saint Kitts and Nevis
        COUNTRY_DEFAULT_CONVENTION.put("ky",new Pair(SEVENTH_VALUE, NOT_HANAFI));    // Cayman Islands
        COUNTRY_DEFAULT_CONVENTION.put("lc",new Pair(SEVENTH_VALUE, NOT_HANAFI));    // Saint Lucia
        COUNTRY_DEFAULT_CONVENTION.put("kp",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Korea
        COUNTRY_DEFAULT_CONVENTION.put("kr",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Korea
        COUNTRY_DEFAULT_CONVENTION.put("kw",new Pair("18", NOT_HANAFI)); // Kuwait (Ministry of Awqaf and Islamic Affairs, Kuwait)
        COUNTRY_DEFAULT_CONVENTION.put("lb",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Lebanon
        COUNTRY_DEFAULT_CONVENTION.put("li",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Liechtenstein
        COUNTRY_DEFAULT_CONVENTION.put("lk",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Sri Lanka
        COUNTRY_DEFAULT_CONVENTION.put("lr",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Liberia
        COUNTRY_DEFAULT_CONVENTION.put("ls",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Lesotho
        COUNTRY_DEFAULT_CONVENTION.put("lt",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Lithuania
        COUNTRY_DEFAULT_CONVENTION.put("lu",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Luxembourg
        COUNTRY_DEFAULT_CONVENTION.put("lv",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Latvia
        COUNTRY_DEFAULT_CONVENTION.put("ly",new Pair("20", NOT_HANAFI)); // Libya (Ministry of Endowments and Islamic Affairs, Lybia)
        COUNTRY_DEFAULT_CONVENTION.put("ma",new Pair("8", NOT_HANAFI)); // Morocco (Ministry of Habous and Islamic Affairs, Morocco)
        COUNTRY_DEFAULT_CONVENTION.put("mc",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Monaco
        COUNTRY_DEFAULT_CONVENTION.put("md",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Moldova
        COUNTRY_DEFAULT_CONVENTION.put("me",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Montenegro
        COUNTRY_DEFAULT_CONVENTION.put("mg",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Madagascar
        COUNTRY_DEFAULT_CONVENTION.put("mh",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Marshall Islands
        COUNTRY_DEFAULT_CONVENTION.put("mk",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Macedonia
        COUNTRY_DEFAULT_CONVENTION.put("ml",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Mali
        COUNTRY_DEFAULT_CONVENTION.put("mn",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Mongolia
        COUNTRY_DEFAULT_CONVENTION.put("mo",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Macao
        COUNTRY_DEFAULT_CONVENTION.put("mp",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Northern Mariana Islands
        COUNTRY_DEFAULT_CONVENTION.put("mr",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Mauritania
        COUNTRY_DEFAULT_CONVENTION.put("mt",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Malta
        COUNTRY_DEFAULT_CONVENTION.put("mu",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Mauritius
        COUNTRY_DEFAULT_CONVENTION.put("mv",new Pair("21", NOT_HANAFI)); // Maldives (Ministry of Islamic Affairs, Maldives)
        COUNTRY_DEFAULT_CONVENTION.put("mw",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Malawi
        COUNTRY_DEFAULT_CONVENTION.put("mz",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Mozambique
        COUNTRY_DEFAULT_CONVENTION.put("na",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Namibia
        COUNTRY_DEFAULT_CONVENTION.put("nc",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // New Caledonia
        COUNTRY_DEFAULT_CONVENTION.put("ne",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Niger
        COUNTRY_DEFAULT_CONVENTION.put("nf",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Norfolk Island
        COUNTRY_DEFAULT_CONVENTION.put("ng",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Nigeria
        COUNTRY_DEFAULT_CONVENTION.put("nl",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Netherlands
        COUNTRY_DEFAULT_CONVENTION.put("no",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Norway
        COUNTRY_DEFAULT_CONVENTION.put("np",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Nepal
        COUNTRY_DEFAULT_CONVENTION.put("nr",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Nauru
        COUNTRY_DEFAULT_CONVENTION.put("nu",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Niue
        COUNTRY_DEFAULT_CONVENTION.put("nz",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // New Zealand
        COUNTRY_DEFAULT_CONVENTION.put("om",new Pair("14", NOT_HANAFI)); // Oman (Ministry of Endowments and Religious Affairs, Oman)
        COUNTRY_DEFAULT_CONVENTION.put("pf",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // French Polynesia
        COUNTRY_DEFAULT_CONVENTION.put("pg",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Papua New Guinea
        COUNTRY_DEFAULT_CONVENTION.put("pl",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Poland
        COUNTRY_DEFAULT_CONVENTION.put("pn",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Pitcairn
        COUNTRY_DEFAULT_CONVENTION.put("pr",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Puerto Rico
        COUNTRY_DEFAULT_CONVENTION.put("ps",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Palestine
        COUNTRY_DEFAULT_CONVENTION.put("pt",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Portugal
        COUNTRY_DEFAULT_CONVENTION.put("pw",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Palau
        COUNTRY_DEFAULT_CONVENTION.put("qa",new Pair("19", NOT_HANAFI)); // Qatar (Qatar Calendar House)
        COUNTRY_DEFAULT_CONVENTION.put("re",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Réunion
        COUNTRY_DEFAULT_CONVENTION.put("ro",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Romania
        COUNTRY_DEFAULT_CONVENTION.put("rs",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Serbia
        COUNTRY_DEFAULT_CONVENTION.put("ru",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Russian Federation
        COUNTRY_DEFAULT_CONVENTION.put("rw",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Rwanda
        // Uses the named constant; its value "3" is the Umm al-Qura case in changeConvention.
        COUNTRY_DEFAULT_CONVENTION.put("sa",new Pair(UMM_AL_QURA_UNIVERSITY_MAKKAH, NOT_HANAFI)); // Saudi Arabia
        COUNTRY_DEFAULT_CONVENTION.put("sb",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Solomon Islands
        COUNTRY_DEFAULT_CONVENTION.put("sc",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Seychelles
        COUNTRY_DEFAULT_CONVENTION.put("sd",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Sudan
        COUNTRY_DEFAULT_CONVENTION.put("se",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Sweden
        COUNTRY_DEFAULT_CONVENTION.put("sh",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Saint Helena, Ascension and Tristan da Cunha
        COUNTRY_DEFAULT_CONVENTION.put("si",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Slovenia
        COUNTRY_DEFAULT_CONVENTION.put("sj",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Svalbard and Jan Mayen
        COUNTRY_DEFAULT_CONVENTION.put("sk",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Slovakia
        COUNTRY_DEFAULT_CONVENTION.put("sl",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Sierra Leone
        COUNTRY_DEFAULT_CONVENTION.put("sm",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // San Marino
        COUNTRY_DEFAULT_CONVENTION.put("sn",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Senegal
        COUNTRY_DEFAULT_CONVENTION.put("so",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Somalia
        COUNTRY_DEFAULT_CONVENTION.put("ss",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // South Sudan
        COUNTRY_DEFAULT_CONVENTION.put("st",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Sao Tome and Principe
        COUNTRY_DEFAULT_CONVENTION.put("sy",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Syria
        COUNTRY_DEFAULT_CONVENTION.put("sz",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Swaziland
        COUNTRY_DEFAULT_CONVENTION.put("td",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Chad
        COUNTRY_DEFAULT_CONVENTION.put("tf",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // French Southern Territories
        COUNTRY_DEFAULT_CONVENTION.put("tg",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Togo
        COUNTRY_DEFAULT_CONVENTION.put("tk",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Tokelau
        COUNTRY_DEFAULT_CONVENTION.put("tn",new Pair("9", NOT_HANAFI)); // Tunisia
        COUNTRY_DEFAULT_CONVENTION.put("to",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Tonga
        // PRESIDENCY_OF_RELIGIOUS_AFFAIRS_TURKEY is "13", a case in changeConvention that sets a
        // delay on all six times.
        COUNTRY_DEFAULT_CONVENTION.put("tr",new Pair(PRESIDENCY_OF_RELIGIOUS_AFFAIRS_TURKEY, NOT_HANAFI)); // Turkey
        COUNTRY_DEFAULT_CONVENTION.put("tv",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Tuvalu
        COUNTRY_DEFAULT_CONVENTION.put("tw",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Taiwan
        COUNTRY_DEFAULT_CONVENTION.put("tz",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Tanzania
        COUNTRY_DEFAULT_CONVENTION.put("ua",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Ukraine
        COUNTRY_DEFAULT_CONVENTION.put("ug",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Uganda
        COUNTRY_DEFAULT_CONVENTION.put("um",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // United States Minor Outlying Islands
        COUNTRY_DEFAULT_CONVENTION.put("uz",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Uzbekistan
        COUNTRY_DEFAULT_CONVENTION.put("va",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Holy See
        COUNTRY_DEFAULT_CONVENTION.put("vu",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Vanuatu
        COUNTRY_DEFAULT_CONVENTION.put("wf",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Wallis and Futuna Islands
        COUNTRY_DEFAULT_CONVENTION.put("ws",new Pair(MIDDLE_OF_THE_NIGHT_VALUE, NOT_HANAFI));    // Samoa
        COUNTRY_DEFAULT_CONVENTION.put("ye",new Pair(UMM_AL_QURA_UNIVERSITY_MAKKAH, NOT_HANAFI)); // Yemen
        COUNTRY_DEFAULT_CONVENTION.put("yt",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Mayotte
        COUNTRY_DEFAULT_CONVENTION.put("za",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // South Africa
        COUNTRY_DEFAULT_CONVENTION.put("zm",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Zambia
        COUNTRY_DEFAULT_CONVENTION.put("zw",new Pair(ANGLE_BASED_VALUE, NOT_HANAFI));    // Zimbabwe
    }

    /**
     * The Gregorian date passed to DateUtils in every getter. Previous- and next-day timestamps
     * are built from this same date and then moved by 86400000 ms.
     */
    private int year,
                month,
                day;

    /**
     * Used only to reach the default SharedPreferences in changeConvention, so it must be usable
     * whenever initMembers or changeConvention runs.
     */
    private Context context;
    private SharedPreferences.Editor editor;

    /**
     * Latitude and longitude are in degrees, as the toRadians calls and the division by 15 show.
     * time is the century count derived in initMembers, and every solar helper takes it as JC.
     */
    private double longitude,
                   latitude,
                   time;

    /**
     * Delays are hours added to the computed time. asrTime is the shadow factor passed to
     * getTimeShadowSizeDifference. Angles are degrees below the horizon, with 0.8333... equal to
     * 50 arc-minutes. fajrAngle and ishaAngle start at 0.0 and keep that value if no convention
     * case matches.
     */
    private double fajrDelay = 0,
                   ishaDelay = 0,
                   maghribDelay = 0,
                   ishaDelayNormal = 0,
                   ishaDelayOnRamadhan = 0,
                   asrDelay = 0,
                   asrTime = 1,
                   sunriseDelay = 0,
                   fajrAngle,
                   ishaAngle,
                   sunriseAngle = 0.8333333333333334,
                   maghribAngle = 0.8333333333333334,
                   dhuhrDelay = 0;
    /**
     * Holds the "adjustment_method" string. The Fajr and Isha getters call equals on it, so it
     * must be non-null before they run.
     */
    private String higherLatitudeMode;

    /**
     * All work is delegated to initMembers, so a new object and a reused one set up the same way.
     */
    public PrayerTimesUtils(Context context, int year, int month, int day, double latitude, double longitude, String convention, String school) {
        initMembers(context, year, month, day, latitude, longitude, convention, school);
    }

    /**
     * Can be called again to retarget an existing object to another date or place. Each call also
     * re-reads the stored settings through changeConvention.
     */
    public void initMembers(Context context, int year, int month, int day, double latitude, double longitude, String convention, String school){
        // Julian day number of the Gregorian date. Only the derived century count is kept.
        double julianDay = DateUtils.dateToJulian(year, month, day);
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
        this.latitude = latitude;
        this.longitude = longitude;
        // Converts days to centuries of 36525 days from Julian day 2451545. For example, julianDay
        // 2451545 gives 0.0 and 2451545 + 36525 gives 1.0, so one day is 1/36525, the step the
        // previous- and next-day getters use.
        this.time = (julianDay - 2451545) / 36525;
        // ANGLE_BASED_VALUE, convention and school are passed, but changeConvention replaces all
        // three with the stored preference values.
        changeConvention(convention, school, ANGLE_BASED_VALUE);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * A listed code calls changeConvention with that code's Pair, and a code not in the map
     * changes nothing. Because changeConvention then reads its values from the preferences, the
     * stored settings decide the result either way.
     */
    public void changeCountry(String countryDefaultValue) {
        // get returns null for unknown or differently cased keys, which the null check below turns
        // into a no-op.
        Pair calcMethodUsed = COUNTRY_DEFAULT_CONVENTION.get(countryDefaultValue);
        if (calcMethodUsed != null){
            changeConvention(calcMethodUsed.getConvention(), calcMethodUsed.getSchool(), ANGLE_BASED_VALUE);
        }
    }

    /**
     * Sets the angles, delays, Asr shadow factor and higher-latitude mode. The stored keys
     * "calc_method", "asr_calc_method" and "adjustment_method" (the calculation settings screen)
     * each default to "0". Angles are degrees
     * below the horizon. Delays are hours added to the computed time, e.g. 0.0333... is 2 minutes
     * and 0.1 is 6 minutes. Fields a case does not assign keep their previous values. A convention
     * string matching no case leaves every angle and delay unchanged.
     */
    public void changeConvention(String convention, String school, String higherLatitudeMode) {
        // the stored preferences take precedence over the passed values
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Each key defaults to "0" when unset: Muslim World League angles, Asr factor 1 and
        // middle-of-the-night mode.
        convention = sharedPreferences.getString("calc_method", "0");
        higherLatitudeMode = sharedPreferences.getString("adjustment_method", "0");
        school = sharedPreferences.getString("asr_calc_method", "0");
        // Stored before the school and convention branches so the mode is set even when the
        // null-convention branch returns early.
        this.higherLatitudeMode = higherLatitudeMode;
        // Null gives factor 1. A non-null string other than "0" or "1" matches no case and keeps
        // the previous asrTime.
        if (school == null) {
            asrTime = 1;
        } else {
            switch (school){
                case "0":
                    asrTime = 1;
                    break;
                case "1":
                    asrTime = 2;
                    break;
            }
        }
        // Uses the Muslim World League angles and returns before the switch, leaving every delay
        // and ishaDelayNormal as they were.
        if (convention == null) {
            fajrAngle = 18;
            ishaAngle = 17;
            return;
        }
        // String switch on the stored id. No default branch exists, so an unknown id keeps every
        // earlier angle and delay. Each case writes only the fields it names.
        switch (convention) {
            case MUSLIM_WORLD_LEAGUE:
                fajrAngle = 18;
                ishaAngle = 17;
                break;
            case ISLAMIC_SOCIETY_OF_NORTH_AMERICA:
                fajrAngle = 15;
                ishaAngle = 15;
                break;
            case EGYPTIAN_GENERAL_AUTHORITY_OF_SURVEY:
                fajrAngle = 19.5;
                ishaAngle = 17.5;
                break;
            case UMM_AL_QURA_UNIVERSITY_MAKKAH:
                fajrAngle = 18.5;
                ishaAngle = maghribAngle; // isha follows maghrib, shifted by ishaDelayNormal
                // 1.5 h puts Isha 90 minutes after the time the Sun reaches maghribAngle, and 2 h
                // applies when getIshaTimestamp finds Hijri month 9. No case resets these two
                // fields, so they carry over into later conventions that do not set them.
                ishaDelayNormal = 1.5;
                ishaDelayOnRamadhan = 2;
                break;
            case UNIVERSITY_OF_ISLAMIC_SCIENCES_KARACHI:
                fajrAngle = 18;
                ishaAngle = 18;
                break;
            case INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN:
                fajrAngle = 17.7;
                ishaAngle = 14;
                break;
            case SHIA_ITHNA_ASHARI_LEVA_RESEARCH_INSTITUTE_QUM:
                fajrAngle = 16;
                ishaAngle = 14;
                // The only case that changes maghribAngle. The value 4 stays for later calls, so a
                // case that sets ishaAngle = maghribAngle afterwards copies 4, not 0.8333.
                maghribAngle = 4;
                break;
            case PRESIDENCY_OF_RELIGIOUS_AFFAIRS_TURKEY:
                fajrAngle = 18;
                ishaAngle = 17;
                // In minutes: Fajr -2, sunrise -7, Dhuhr +6, Asr +4, Maghrib +9 and Isha +2. For
                // example, -0.0333... h × 60 = -2 min.
                fajrDelay = -0.03333333333333333;
                sunriseDelay = -0.11666666666666667;
                dhuhrDelay = 0.1;
                asrDelay = 0.06666666666666667;
                maghribDelay = 0.15;
                ishaDelay = 0.03333333333333333;
                break;
            // Dhuhr, Maghrib and Isha each move by 4 minutes (0.0666... h). Isha also gets the 90-
            // or 120-minute offset after the maghrib-angle time.
            case QATAR_CALENDAR_HOUSE:
                fajrAngle = 18;
                ishaAngle = maghribAngle; // isha follows maghrib, shifted by ishaDelayNormal
                dhuhrDelay = 0.06666666666666667;
                maghribDelay = 0.06666666666666667;
                ishaDelay = 0.06666666666666667;
                ishaDelayNormal = 1.5;
                ishaDelayOnRamadhan = 2;
                break;
            // Fajr is when the Sun is 5° below the horizon before sunrise, moved one hour earlier.
            // Isha is the maghrib-angle time plus one hour plus whatever ishaDelayNormal holds.
            case LONDON_CENTRAL_MOSQUE:
                fajrAngle = 5;
                ishaAngle = maghribAngle;
                fajrDelay = -1;
                ishaDelay = 1;
                break;
            // Maghrib moves 3 minutes later (0.05 h × 60).
            case MINISTRY_RELIGIOUS_AFFAIRS_AND_WAKFS_ALGERIA:
                fajrAngle = 18;
                ishaAngle = 17;
                maghribDelay = 0.05;
                break;
            // In minutes: Fajr -1, sunrise -2, Dhuhr +5 and Maghrib +3.
            case MINISTRY_HABOUS_AND_ISLAMIC_AFFAIRS_MOROCCO:
                fajrAngle = 18;
                ishaAngle = 17;
                fajrDelay = -0.016666666666666666;
                sunriseDelay = -0.03333333333333333;
                dhuhrDelay = 0.08333333333333333;
                maghribDelay = 0.05;
                break;
            // In minutes: Fajr -1, Dhuhr +7, Maghrib +1 and Isha +1.
            case MINISTRY_RELIGIOUS_AFFAIRS_TUNISIA:
                fajrAngle = 18;
                ishaAngle = 18;
                fajrDelay = -0.016666666666666666;
                dhuhrDelay = 0.11666666666666667;
                maghribDelay = 0.016666666666666666;
                ishaDelay = 0.016666666666666666;
                break;
            // In minutes: Fajr +3, sunrise +2, Dhuhr +1, Asr +2, Maghrib +1 and Isha -1.
            case SOUTH_EAST_ASIA:
                fajrAngle = 20;
                ishaAngle = 18;
                fajrDelay = 0.05;
                sunriseDelay = 0.03333333333333333;
                dhuhrDelay = 0.016666666666666666;
                asrDelay = 0.03333333333333333;
                maghribDelay = 0.016666666666666666;
                ishaDelay = -0.016666666666666666;
                break;
            // The only case using 12° for both angles. Delays in minutes: Fajr -5, Dhuhr +5,
            // Maghrib +4 and Isha +5.
            case UNION_OF_ISLAMIC_ORGANISATIONS_OF_FRANCE:
                fajrAngle = 12;
                ishaAngle = 12;
                fajrDelay = -0.08333333333333333;
                dhuhrDelay = 0.08333333333333333;
                maghribDelay = 0.06666666666666667;
                ishaDelay = 0.08333333333333333;
                break;
            case GRAND_MOSQUE_OF_PARIS:
                fajrAngle = 18;
                ishaAngle = 17;
                break;
            // Isha follows the maghrib angle with 90 or 120 minutes added. Dhuhr +4, Asr +5 and
            // Maghrib +2 minutes.
            case DEPARTMENT_OF_ISLAMIC_AFFAIRS_AND_CHARITABLE_ACTIVITIES_DUBAI:
                fajrAngle = 18.5;
                ishaAngle = maghribAngle;
                ishaDelayNormal = 1.5;
                ishaDelayOnRamadhan = 2;
                dhuhrDelay = 0.06666666666666667;
                asrDelay = 0.08333333333333333;
                maghribDelay = 0.03333333333333333;
                break;
            // Like the Dubai case, but with Asr +4, Maghrib +2 and Isha +2 minutes and no Dhuhr
            // delay assigned.
            case GENERAL_AUTHORITY_OF_ISLAMIC_AFFAIRS_AND_ENDOWMENTS_UAE:
                fajrAngle = 18.5;
                ishaAngle = maghribAngle;
                asrDelay = 0.06666666666666667;
                maghribDelay = 0.03333333333333333;
                ishaDelay = 0.03333333333333333;
                ishaDelayNormal = 1.5;
                ishaDelayOnRamadhan = 2;
                break;
            // Dhuhr and Maghrib each move 4 minutes later.
            case MINISTRY_OF_ENDOWMENTS_AND_ISLAMIC_AFFAIRS_LYBIA:
                fajrAngle = 18.5;
                ishaAngle = 18.5;
                dhuhrDelay = 0.06666666666666667;
                maghribDelay = 0.06666666666666667;
                break;
            // Dhuhr, Asr and Maghrib each move 5 minutes later (0.0833... h) and Isha 1 minute
            // later.
            case MINISTRY_OF_ENDOWMENTS_AND_RELIGIOUS_AFFAIRS_OMAN:
                fajrAngle = 18;
                ishaAngle = 18;
                dhuhrDelay = 0.08333333333333333;
                asrDelay = 0.08333333333333333;
                maghribDelay = 0.08333333333333333;
                ishaDelay = 0.016666666666666666;
                break;
            case MINISTRY_OF_AWQAF_AND_ISLAMIC_AFFAIRS_KUWAIT:
                fajrAngle = 18;
                ishaAngle = 17.5;
                break;
            case MINISTRY_OF_AWQAF_ISLAMIC_AFFAIRS_AND_HOLY_PLACES_JORDAN:
                fajrAngle = 18;
                ishaAngle = 18;
                break;
            // In minutes: sunrise -1, Dhuhr +4, Asr +1, Maghrib +1 and Isha +1.
            case MINISTRY_OF_ISLAMIC_AFFAIRS_MALDIVES:
                fajrAngle = 19;
                ishaAngle = 19;
                sunriseDelay = -0.016666666666666666;
                dhuhrDelay = 0.06666666666666667;
                asrDelay = 0.016666666666666666;
                maghribDelay = 0.016666666666666666;
                ishaDelay = 0.016666666666666666;
                break;
            // The same values as the London case.
            case BIRMINGHAM_CENTRAL_MOSQUE:
                fajrAngle = 5;
                ishaAngle = maghribAngle;
                fajrDelay = -1;
                ishaDelay = 1;
                break;
            case MUNICH_GERMANY:
                fajrAngle = 18;
                ishaAngle = 17;
                break;
            // Asr and Maghrib each move 5 minutes later.
            case ISLAMIC_CENTRE_OF_QUEBEC:
                fajrAngle = 17.79;
                ishaAngle = 17.6;
                asrDelay = 0.08333333333333333;
                maghribDelay = 0.08333333333333333;
                break;
        }
    }

    /**
     * Solar noon as an hour value: 12 minus one hour per 15° of longitude minus the equation of
     * time converted from minutes to hours. For example, longitude 45 with an equation of time of
     * +6 minutes gives 12 - 3 - 0.1 = 8.9. dhuhrDelay is not included here.
     */
    public double getDhuhr() {
        return 12 - (longitude / 15) - (equationOfTime(time) / 60);
    }

    /**
     * Same formula with the equation of time taken one day earlier. The hour value is still
     * relative to this object's date, and the callers subtract 86400000 ms.
     */
    public double getDhuhrOfPreviousDay() {
        return 12 - (longitude / 15) - (equationOfTime(time - (1. / 36525)) / 60);
    }

    /**
     * Equation of time one day later. Callers add 86400000 ms to place the result on the next
     * date.
     */
    public double getDhuhrOfNextDay() {
        return 12 - (longitude / 15) - (equationOfTime(time + (1. / 36525)) / 60);
    }

    /**
     * The weekday of the rounded Dhuhr timestamp, read in the device's default time zone, so the
     * answer depends on that zone.
     */
    public boolean isFriday(){
        //calculate the time of Dhuhr
        long dhuhr = getDhuhrTimestamp();
        //create a GregorianCalendar in the default timezone
        GregorianCalendar calendar = new GregorianCalendar();
        // The calendar is positioned at Dhuhr rather than midnight, so the weekday is read at
        // midday in the default zone. DAY_OF_WEEK 6 is Calendar.FRIDAY.
        calendar.setTimeInMillis(dhuhr);
        //Getting day of the week
        return calendar.get(GregorianCalendar.DAY_OF_WEEK) == 6;
    }

    /**
     * dhuhrDelay is added in hours before the conversion, and the result is rounded to the minute
     * as below.
     */
    public long getDhuhrTimestamp() {
        long date = DateUtils.utcTimeToTimestamp(year, month, day, getDhuhr() + dhuhrDelay);
        // Drops the seconds and milliseconds, then adds one minute. For example, 12:34:10.500
        // becomes 12:35:00, and an exact 12:34:00 also becomes 12:35:00.
        date -= date % 60000;
        return date + 60000;
    }

    /**
     * The hour value comes from next-day solar noon but is converted against this object's date,
     * so one day in milliseconds is added before rounding.
     */
    public long getDhuhrOfNextDayTimestamp() {
        long date = DateUtils.utcTimeToTimestamp(year, month, day, getDhuhrOfNextDay() + dhuhrDelay) + 86400000;
        date -= date % 60000;
        return date + 60000;
    }

    public long getSunriseTimestamp() {
        // Sunrise is solar noon minus the half-arc for sunriseAngle. At latitude 0 with
        // declination 0 that half-arc is about 6.0556 h, so noon at 12.0 gives 5.944 h, about
        // 05:56:40, which rounds to 05:57:00.
        double newTime = getDhuhr() - getTimeBelowHorizonDifference(sunriseAngle) + sunriseDelay;
        long date = DateUtils.utcTimeToTimestamp(year, month, day, newTime);

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Both the noon and the half-arc use next-day values (time + 1/36525), so the Sun's
     * declination for that date is used. This is the end of the night for today's Isha fallback.
     */
    public long getSunriseOfNextDayTimestamp() {
        double newTime = getDhuhrOfNextDay() - getTimeBelowHorizonDifference(sunriseAngle, time + (1.0D / 36525)) + sunriseDelay;
        long date = DateUtils.utcTimeToTimestamp(year, month, day, newTime) + 86400000;

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Maghrib is the mirror of sunrise: solar noon plus the same half-arc (maghribAngle equals
     * sunriseAngle unless the Qum case changed it) plus maghribDelay.
     */
    public long getMaghribTimestamp() {
        double newTime = getDhuhr() + getTimeBelowHorizonDifference(maghribAngle) + maghribDelay;
        long date = DateUtils.utcTimeToTimestamp(year, month, day, newTime);

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Evening of the previous date, used as the start of the night for today's Fajr fallback and
     * for the previous day's Isha.
     */
    public long getMaghribOfPreviousDayTimestamp() {
        double newTime = getDhuhrOfPreviousDay() + getTimeBelowHorizonDifference(maghribAngle, time - (1.0D / 36525)) + maghribDelay;
        long date = DateUtils.utcTimeToTimestamp(year, month, day, newTime) - 86400000;

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Normally returns solar noon minus the half-arc for fajrAngle plus fajrDelay, rounded to the
     * minute. The night-fraction results below are not rounded, and fajrDelay is added to them in
     * milliseconds.
     */
    public long getFajrTimestamp() {
        long date;
        // NaN when the Sun never reaches fajrAngle on this date, which selects the fallback branch
        // below when the mode is not "1".
        double fajrIteration = getTimeBelowHorizonDifference(fajrAngle);
        // With mode "1" only the SEVENTH_VALUE case can match, so Fajr is always one seventh of
        // the night before sunrise, whatever the angle gives.
        if (higherLatitudeMode.equals("1")) {
            switch (higherLatitudeMode) {
                case MIDDLE_OF_THE_NIGHT_VALUE:
                    // Night runs from the previous Maghrib to today's sunrise. For a 10 h night
                    // ending at 06:00, Fajr is 06:00 - 5 h = 01:00.
                    date = getSunriseTimestamp() - (long) ((getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp()) / 2.);
                    return date + (long) (fajrDelay * 3600 * 1000);
                case SEVENTH_VALUE:
                    // For the same 10 h night, 06:00 - 10/7 h is about 04:34:17.
                    date = getSunriseTimestamp() - (long) ((getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp()) / 7.);
                    // The delay is converted from hours to milliseconds and truncated toward zero.
                    // For example, -0.0333... h becomes -120000 ms.
                    return date + (long) (fajrDelay * 3600 * 1000);
                case ANGLE_BASED_VALUE:
                    // The divisor 60/fajrAngle makes the offset night × fajrAngle / 60. With 18°
                    // and a 10 h night, that is 3 h, giving 03:00.
                    fajrIteration = 60.0 / fajrAngle;
                    date = getSunriseTimestamp() - (long) (((double) (getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp())) / fajrIteration);
                    return date + (long) (fajrDelay * 3600 * 1000);
            }
        } else if (Double.isNaN(fajrIteration)) {
            switch (higherLatitudeMode) {
                case MIDDLE_OF_THE_NIGHT_VALUE:
                    date = getSunriseTimestamp() - (long) ((getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp()) / 2.);
                    return date + (long) (fajrDelay * 3600 * 1000);
                case SEVENTH_VALUE:
                    date = getSunriseTimestamp() - (long) ((getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp()) / 7.);
                    return date + (long) (fajrDelay * 3600 * 1000);
                case ANGLE_BASED_VALUE:
                    fajrIteration = 60.0 / fajrAngle;
                    date = getSunriseTimestamp() - (long) (((double) (getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp())) / fajrIteration);
                    return date + (long) (fajrDelay * 3600 * 1000);
            }
        }
        // Normal case: fajrIteration is the finite half-arc in hours.
        double newTime = getDhuhr() - fajrIteration + fajrDelay;
        date = DateUtils.utcTimeToTimestamp(year, month, day, newTime);

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Mirrors getFajrTimestamp for the next date. The night runs from today's Maghrib to next-day
     * sunrise, and the angle is evaluated one day ahead.
     */
    public long getFajrTimestampOfNextDay() {
        long date;
        double fajrIteration = getTimeBelowHorizonDifference(fajrAngle, time + (1.0D / 36525));
        // As in getFajrTimestamp, mode "1" always selects the seventh-of-night case.
        if (higherLatitudeMode.equals("1")) {
            switch (higherLatitudeMode) {
                case MIDDLE_OF_THE_NIGHT_VALUE:
                    // Midpoint between today's Maghrib and next-day sunrise, with no minute
                    // rounding.
                    date = getSunriseOfNextDayTimestamp() - (long) ((getSunriseOfNextDayTimestamp() - getMaghribTimestamp()) / 2.);
                    return date + (long) (fajrDelay * 3600 * 1000);
                case SEVENTH_VALUE:
                    date = getSunriseOfNextDayTimestamp() - (long) ((getSunriseOfNextDayTimestamp() - getMaghribTimestamp()) / 7.);
                    return date + (long) (fajrDelay * 3600 * 1000);
                case ANGLE_BASED_VALUE:
                    // The offset before next-day sunrise is night × fajrAngle / 60.
                    fajrIteration = 60.0 / fajrAngle;
                    date = getSunriseOfNextDayTimestamp() - (long) (((double) (getSunriseOfNextDayTimestamp() - getMaghribTimestamp())) / fajrIteration);
                    return date + (long) (fajrDelay * 3600 * 1000);
            }
        } else if (Double.isNaN(fajrIteration)) {
            switch (higherLatitudeMode) {
                case MIDDLE_OF_THE_NIGHT_VALUE:
                    date = getSunriseOfNextDayTimestamp() - (long) ((getSunriseOfNextDayTimestamp() - getMaghribTimestamp()) / 2.);
                    return date + (long) (fajrDelay * 3600 * 1000);
                case SEVENTH_VALUE:
                    date = getSunriseOfNextDayTimestamp() - (long) ((getSunriseOfNextDayTimestamp() - getMaghribTimestamp()) / 7.);
                    return date + (long) (fajrDelay * 3600 * 1000);
                case ANGLE_BASED_VALUE:
                    fajrIteration = 60.0 / fajrAngle;
                    date = getSunriseOfNextDayTimestamp() - (long) (((double) (getSunriseOfNextDayTimestamp() - getMaghribTimestamp())) / fajrIteration);
                    return date + (long) (fajrDelay * 3600 * 1000);
            }
        }
        // The hour value is relative to this object's date, so 86400000 ms is added to move it to
        // the next date before rounding.
        double newTime = getDhuhrOfNextDay() - fajrIteration + fajrDelay;
        date = DateUtils.utcTimeToTimestamp(year, month, day, newTime) + 86400000;

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Normally solar noon plus the half-arc for ishaAngle plus the Hijri-month offset plus
     * ishaDelay, rounded to the minute. The fallbacks measure forward from Maghrib into the night
     * that ends at next-day sunrise.
     */
    public long getIshaTimestamp() {
        long date;
        double ishaIteration = getTimeBelowHorizonDifference(ishaAngle);
        double delayAditional;
        // Element 1 of the returned array is compared with 9 to choose ishaDelayOnRamadhan over
        // ishaDelayNormal. Both are 0 unless a convention that sets them has run.
        int[] hijriDate = DateUtils.getHijriFromJulianDay(DateUtils.dateToJulian(year, month, day));
        int hijriMonth = hijriDate[1];
        if (hijriMonth == 9)
            delayAditional = ishaDelayOnRamadhan;
        else
            delayAditional = ishaDelayNormal;
        // Mode "1" always takes the seventh-of-night case, as in the Fajr getters.
        if (higherLatitudeMode.equals("1")) {
            switch (higherLatitudeMode) {
                case MIDDLE_OF_THE_NIGHT_VALUE:
                    // Midpoint of the night after Maghrib. Both delays are added in milliseconds
                    // without minute rounding.
                    date = getMaghribTimestamp() + (long) ((getSunriseOfNextDayTimestamp() - getMaghribTimestamp()) / 2.);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
                case SEVENTH_VALUE:
                    // For a night from 20:00 to 06:00, Isha is 20:00 + 10/7 h, about 21:25:43,
                    // before delays.
                    date = getMaghribTimestamp() + (long) ((getSunriseOfNextDayTimestamp() - getMaghribTimestamp()) / 7.);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
                case ANGLE_BASED_VALUE:
                    // The offset after Maghrib is night × ishaAngle / 60. With 17° and a 10 h
                    // night, that is 2 h 50 min.
                    ishaIteration = 60.0 / ishaAngle;
                    date = getMaghribTimestamp() + (long) (((double) (getSunriseOfNextDayTimestamp() - getMaghribTimestamp())) / ishaIteration);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
            }
        } else if (Double.isNaN(ishaIteration)) {
            switch (higherLatitudeMode) {
                case MIDDLE_OF_THE_NIGHT_VALUE:
                    date = getMaghribTimestamp() + (long) ((getSunriseOfNextDayTimestamp() - getMaghribTimestamp()) / 2.);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
                case SEVENTH_VALUE:
                    date = getMaghribTimestamp() + (long) ((getSunriseOfNextDayTimestamp() - getMaghribTimestamp()) / 7.);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
                case ANGLE_BASED_VALUE:
                    ishaIteration = 60.0 / ishaAngle;
                    date = getMaghribTimestamp() + (long) (((double) (getSunriseOfNextDayTimestamp() - getMaghribTimestamp())) / ishaIteration);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
            }
        }
        // For conventions that copy maghribAngle into ishaAngle, this half-arc equals Maghrib's,
        // so Isha lands delayAditional hours after the undelayed Maghrib time.
        double newTime = getDhuhr() + ishaIteration + delayAditional + ishaDelay;
        date = DateUtils.utcTimeToTimestamp(year, month, day, newTime);

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Isha of the previous date. Its night, from the previous Maghrib to today's sunrise, is the
     * same night getFajrTimestamp uses, so in middle mode both land on the same midpoint before
     * delays.
     */
    public long getIshaTimestampOfPreviousDay() {
        long date;
        double ishaIteration = getTimeBelowHorizonDifference(ishaAngle, time - (1.0D / 36525));
        double delayAditional;
        // The Hijri month comes from this object's own date, not from the previous day.
        int[] hijriDate = DateUtils.getHijriFromJulianDay(DateUtils.dateToJulian(year, month, day));
        int hijriMonth = hijriDate[1];
        if (hijriMonth == 9)
            delayAditional = ishaDelayOnRamadhan;
        else
            delayAditional = ishaDelayNormal;
        // Mode "1" always takes the seventh-of-night case.
        if (higherLatitudeMode.equals("1")) {
            switch (higherLatitudeMode) {
                case MIDDLE_OF_THE_NIGHT_VALUE:
                    // Measured forward from the previous Maghrib into the night that ends at
                    // today's sunrise.
                    date = getMaghribOfPreviousDayTimestamp() + (long) ((getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp()) / 2.);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
                case SEVENTH_VALUE:
                    date = getMaghribOfPreviousDayTimestamp() + (long) ((getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp()) / 7.);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
                case ANGLE_BASED_VALUE:
                    // The offset is night × ishaAngle / 60 after the previous Maghrib.
                    ishaIteration = 60.0 / ishaAngle;
                    date = getMaghribOfPreviousDayTimestamp() + (long) (((double) (getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp())) / ishaIteration);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
            }
        } else if (Double.isNaN(ishaIteration)) {
            switch (higherLatitudeMode) {
                case MIDDLE_OF_THE_NIGHT_VALUE:
                    date = getMaghribOfPreviousDayTimestamp() + (long) ((getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp()) / 2.);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
                case SEVENTH_VALUE:
                    date = getMaghribOfPreviousDayTimestamp() + (long) ((getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp()) / 7.);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
                case ANGLE_BASED_VALUE:
                    ishaIteration = 60.0 / ishaAngle;
                    date = getMaghribOfPreviousDayTimestamp() + (long) (((double) (getSunriseTimestamp() - getMaghribOfPreviousDayTimestamp())) / ishaIteration);
                    return date + (long) ((ishaDelay + delayAditional) * 3600 * 1000);
            }
        }
        // The hour value is relative to this object's date, so one day in milliseconds is
        // subtracted before rounding.
        double newTime = getDhuhrOfPreviousDay() + ishaIteration + delayAditional + ishaDelay;
        date = DateUtils.utcTimeToTimestamp(year, month, day, newTime) - 86400000;

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Asr is solar noon plus the time the Sun takes to fall to the altitude set by the shadow
     * factor, plus asrDelay, rounded to the minute.
     */
    public long getAsrTimestamp() {
        double newTime = getDhuhr() + getTimeShadowSizeDifference(asrTime) + asrDelay;
        long date = DateUtils.utcTimeToTimestamp(year, month, day, newTime);

        date -= date % 60000;
        return date + 60000;
    }

    /**
     * Evaluates the half-arc at this object's date.
     */
    public double getTimeBelowHorizonDifference(double angleHorizon) {
        return getTimeBelowHorizonDifference(angleHorizon, time);
    }

    /**
     * The hour angle in hours at which the Sun is angleHorizon degrees below the horizon, using
     * the declination at century count iterator. A negative angleHorizon means an altitude above
     * the horizon, as getTimeShadowSizeDifference uses it.
     */
    public double getTimeBelowHorizonDifference(double angleHorizon, double iterator) {
        double time;
        // cos H = (-sin a - sin φ sin δ) / (cos φ cos δ). At latitude 0, declination 0 and a =
        // 0.8333°, the fraction is about -0.014544, and acos gives about 90.8333°.
        time = Math.acos((-Math.sin(Math.toRadians(angleHorizon)) -
                Math.sin(Math.toRadians(latitude)) *
                        Math.sin(Math.toRadians(sunDeclination(iterator)))) /
                (Math.cos(Math.toRadians(latitude)) *
                        Math.cos(Math.toRadians(sunDeclination(iterator)))));
        // Math.acos returns NaN when the fraction lies outside [-1, 1], that is, when the Sun does
        // not reach the angle on that date. Callers test for NaN and fall back to fractions of the
        // night.
        if (Double.isNaN(time))
            return time;
        else {
            //H0 is recalculated as degree (for latitude)
            time = Math.toDegrees(time);
            //it returns the half of diurnal arc (jour side) in hours
            return 1.0 / 15.0 * time;
        }
    }

    /**
     * Turns the shadow factor into an altitude and reuses the half-arc routine with a negated
     * angle. With factor 1 and latitude equal to declination, the argument to MathUtils.acot is 1
     * + tan 0 = 1.
     */
    public double getTimeShadowSizeDifference(double shadowLength) {
        // The absolute difference makes the result the same whether the latitude is north or south
        // of the declination.
        double latitudeRadians = Math.toRadians(Math.abs(latitude - sunDeclination(time)));
        // The MathUtils.acot result is taken as radians and converted to degrees, so it can be
        // negated into the angleHorizon convention.
        double H0 = Math.toDegrees(MathUtils.acot(shadowLength + Math.tan(latitudeRadians)));
        return getTimeBelowHorizonDifference(-H0);
    }

    /**
     * Equation of time in minutes from the obliquity, the Sun's mean longitude and anomaly, and
     * the orbit's eccentricity at century count JC. getDhuhr subtracts it after dividing by 60.
     */
    private static double equationOfTime(double JC) {
        double epsilon = Math.toRadians(obliquityCorrected(JC));
        double geomMeanLongSun = Math.toRadians(sunGeometricMeanLongitude(JC));
        double geomMeanAnomSun = Math.toRadians(sunGeometricMeanAnomaly(JC));
        double eccentEarthOrbit = eccentricityEarthOrbit(JC);

        // y is tan²(ε/2), computed once and reused in four terms.
        double y = Math.tan(epsilon / 2);
        y *= y;

        double sin2l0 = Math.sin(2 * geomMeanLongSun);
        double sinm = Math.sin(geomMeanAnomSun);
        double cos2l0 = Math.cos(2 * geomMeanLongSun);
        double sin4l0 = Math.sin(4 * geomMeanLongSun);
        double sin2m = Math.sin(2 * geomMeanAnomSun);

        // The sum is in radians.
        double Etime = y * sin2l0 - 2 * eccentEarthOrbit * sinm + 4 * eccentEarthOrbit * y * sinm * cos2l0 -
                0.5 * y * y * sin4l0 - 1.25 * eccentEarthOrbit * eccentEarthOrbit * sin2m;
        // Radians to degrees, then times 4 minutes per degree, because the Earth turns 360° in
        // 1440 minutes.
        return Math.toDegrees(Etime) * 4.0;
    }

    /**
     * Degrees in [0, 360). For example, 400.5 becomes 40.5, and -10 becomes 350 because
     * floor(-10/360) is -1.
     */
    private static double sunGeometricMeanLongitude(double JC) {
        double geomMeanLongSun = 280.46646d + JC * (36000.76983 + JC * 0.0003032);
        // normalized into [0, 360)
        return geomMeanLongSun - Math.floor(geomMeanLongSun / 360.0d) * 360.0d;
    }

    /**
     * Mean obliquity in degrees plus a small correction that varies with the cosine of omega.
     */
    private static double obliquityCorrected(double JC) {
        double e0 = meanObliquityOfEcliptic(JC);

        // The same omega expression appears in sunApparentLongitude, so both corrections use one
        // angle.
        double omega = 125.04 - 1934.136 * JC;
        return e0 + 0.00256 * Math.cos(Math.toRadians(omega));
    }

    /**
     * Declination in degrees, asin(sin ε · sin λ), so its size is never more than the corrected
     * obliquity.
     */
    private static double sunDeclination(double JC) {
        double sunAppLong = sunApparentLongitude(JC);
        double epsilon = obliquityCorrected(JC);
        double declination = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(epsilon)) * Math.sin(Math.toRadians(sunAppLong))));
        return declination;
    }

    /**
     * Mean longitude plus the equation of center. The sum can slightly pass 360, which the sine
     * functions downstream accept.
     */
    private static double sunTrueLongitude(double JC) {
        return sunGeometricMeanLongitude(JC) + sunEquationOfCenter(JC);
    }

    /**
     * Subtracts a constant and a sin(omega)-dependent term from the true longitude, in degrees.
     */
    private static double sunApparentLongitude(double JC) {
        return sunTrueLongitude(JC) - 0.00569 -
                0.00478 * Math.sin(Math.toRadians(125.04 - 1934.136 * JC));
    }

    /**
     * Degrees, from sines of one, two and three times the mean anomaly with coefficients that
     * drift with JC. The anomaly is computed again for each term.
     */
    private static double sunEquationOfCenter(double JC) {
        double sinm = Math.sin(Math.toRadians(sunGeometricMeanAnomaly(JC)));
        double sin2m = Math.sin(2 * Math.toRadians(sunGeometricMeanAnomaly(JC)));
        double sin3m = Math.sin(3 * Math.toRadians(sunGeometricMeanAnomaly(JC)));
        return sinm * (1.914602 - JC * (0.004817 + 0.000014 * JC)) +
                sin2m * (0.019993 - 0.000101 * JC) + sin3m * 0.000289;
    }

    /**
     * A dimensionless value, 0.016708634 at JC 0, falling slowly as JC grows.
     */
    private static double eccentricityEarthOrbit(double JC) {
        return 0.016708634 - JC * (0.000042037 + 0.0000001267 * JC);
    }

    /**
     * Degrees-minutes-seconds folded into degrees. At JC 0 it gives 23 + (26 + 21.448/60)/60,
     * about 23.43929°.
     */
    private static double meanObliquityOfEcliptic(double JC) {
        return 23.0 + (26.0 + ((21.448 - JC * (46.8150 + JC * (0.00059 - JC * 0.001813))) / 60.0)) / 60.0;
    }

    /**
     * Degrees, not reduced to [0, 360). Every caller passes it through toRadians and then sin or
     * cos, which accept any size.
     */
    private static double sunGeometricMeanAnomaly(double JC) {
        return 357.52911 + JC * (35999.05029 - 0.0001537 * JC);
    }

    /**
     * The default convention id and school string for one country code, as read by changeCountry.
     */
    private static class Pair {
        public String convention;
        public String school;

        public Pair(String convention, String school) {
            this.convention = convention;
            this.school = school;
        }

        public String getConvention() {
            return convention;
        }

        public String getSchool() {
            return school;
        }
    }
}
