/*
 * Each method appears twice: a constant ending in _Value whose toString returns a numeric code,
 * and a plain constant whose toString returns a readable label. Each constant has its own body
 * overriding toString, so string concatenation and adapters show the code or label, while name()
 * and valueOf still use the Java identifier. The code and label constants are not linked in code;
 * pairing relies on matching names.
 */
package io.tordavex.foryou.prayertimes.util;

public enum PrayerTimesEnumMethod {
    /**
     * Numeric codes run "0" through "5", then "7" for the Tehran entry; toString returns text, so
     * callers parse it if they need a number.
     */
    Shia_Ithna_Ashari_Value {
        @Override
        public String toString() {
            return "0";
        }
    },
    University_of_Islamic_Sciences_Karachi_Value {
        @Override
        public String toString() {
            return "1";
        }
    },
    Islamic_Society_of_North_America_ISNA_Value {
        @Override
        public String toString() {
            return "2";
        }
    },
    Muslim_World_League_MWL_Value {
        @Override
        public String toString() {
            return "3";
        }
    },
    Umn_al_Quran_Makkah_Value {
        @Override
        public String toString() {
            return "4";
        }
    },
    Egyptian_General_Authority_of_Survey_Value {
        @Override
        public String toString() {
            return "5";
        }
    },
    Institute_of_Geophysics_University_of_Tehran_Value {
        @Override
        public String toString() {
            return "7";
        }
    },
    /**
     * Display labels start here; their declaration order matches the code constants above.
     */
    Shia_Ithna_Ashari {
        @Override
        public String toString() {
            return "Shia Ithna-Ashari";
        }
    },
    University_of_Islamic_Sciences_Karachi {
        @Override
        public String toString() {
            return "University of Islamic Sciences, Karachi";
        }
    },
    Islamic_Society_of_North_America_ISNA {
        @Override
        public String toString() {
            return "Islamic Society of North America (ISNA)";
        }
    },
    Muslim_World_League_MWL {
        @Override
        public String toString() {
            return "Muslim World League (MWL)";
        }
    },
    Umn_al_Quran_Makkah {
        @Override
        public String toString() {
            return "Umm al-Qura, Makkah";
        }
    },
    Egyptian_General_Authority_of_Survey {
        @Override
        public String toString() {
            return "Egyptian General Authority of Survey";
        }
    },
    Institute_of_Geophysics_University_of_Tehran {
        @Override
        public String toString() {
            return "Institute of Geophysics, University of Tehran";
        }
    }
}
