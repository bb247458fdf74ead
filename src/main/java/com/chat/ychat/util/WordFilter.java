/*
 * Masks listed words in a string by replacing every occurrence with asterisks of the same length.
 * filter walks the whole list in order and applies each entry as a regex replacement to the
 * running result. mask builds the run of asterisks for each entry. Matching works on plain
 * substrings, so a listed word inside a longer word is masked as well.
 */
package com.chat.ychat.util;

public class WordFilter {
    /**
     * Entries are applied in array order. If an entry contains an earlier, shorter entry, the
     * shorter part is already starred by the time the longer one is tried, so the longer one no
     * longer matches. A repeated entry finds only asterisks on its second pass and changes
     * nothing.
     */
    private static String[] badWords = {
            "\ub144\uc544", "\uc345\ub144", "\uc0c8\ub07c", "\ubcd1\uc2e0", "\uc2dc\ubc1c",
            "\uc528\ubc1c", "\uc870\uac74", "\uc870\uac74\ub9cc\ub0a8", "\u3148\u3131", "\u3148\u3131\u3141\u3134",
            "\u3148\u3131\ub9cc\ub0a8", "\ubcd1\uc2e0", "\u3144", "\u3142\u3145", "\u3145\u3142", "\uc790\uc9c0",
            "\ubcf4\uc9c0", "\uc7a6\uc774", "\uc2ed\ucc3d", "\uc539\ucc3d", "\ubbf8\uce5c", "\uac1c\uc0c8\ub07c",
            "\uac78\ub808", "\uac78\ub798", "\uc544\ub2e4", "\uc5c4\ucc3d", "\uc570\ucc3d", "\uc5e0\ucc3d",
            "\uc560\ubbf8", "\uc6b4\uc601\uc790", "\uc0c9\uc2a4", "\uc139\uc2a4", "\uc315\uc4f0", "\uc385\uc4f0",
            "\uac15\uac04", "\uadf8\uc9c0\ub144", "\uac70\uc9c0\ub144", "\uc790\uc704", "\uc7a0\uc9c0", "\uc9ec\uc9c0",
            "\uc886", "\ub300\ub538", "\ub9e4\ucd98", "\ubcf4\uc624\uc9c0", "\uae4c\uc2dc", "\uc0ac\uce74",
            "\uc131\uad00\uacc4", "\uc131\uac10\ub300", "\uc131\uc778\uc6a9\ud488", "\uc2a4\uc640\ud551",
            "\uc560\ubbf8", "\ube68\uc544", "\uc815\uc561", "\ud6c4\uc7a5", "\uc790\uc704", "\uc883", "\uc18c\ub77c",
            "\uc77c\ubc30", "\uc0ac\uce74", "\uae4c\uc2dc", "\ud3ec\ub974\ub178", "\ubf40\ub974\ub178", "\uace0\ucd94",
            "\uac15\uac04", "\uce74\uc139", "\uce74\uc315", "\uce74\uc385", "\uce74\uc0c9\uc2a4", "\uce74\uc315\uc2a4",
            "\ucd5c\uc74c", "\ucc3d\ub144", "\ucc3d\ub140", "\ub9e4\ub108", "\uc0c1\ud669\uadf9", "\ub5a1\uce58\uc790",
            "\u3145\u3145", "\ubc15\uc544", "\ube68\ud1b5", "\uac1c\ub144", "\uadfc\uce5c", "\ub538\ub538\uc774",
            "\ub538\ub530\ub9ac", "\uae4c\uc2dc", "\ubd0a\uc774", "\ub530\uba39\uc5b4", "\uc785\uc0ac", "\uc9c8\uc0ac",
            "\uc5bc\uc2f8", "\uc131\uae30", "\u3141\u3134", "\u3141\u3134", "\ud56d\ubb38", "\uc816", "\uc0ac\uae4c",
            "\uc560\ube44", "\uc624\ub974\uac00\uc998", "\uc62c\uac00\uc998", "\uc785\uc2f8", "\uc9c8\uc2f8",
            "\uc560\ubb34"
    };

    /**
     * 필터링
     */
    public static String filter(String str) {
        // Null input throws at the first replaceAll; an empty string comes back empty.
        String output = str;
        for (int i = 0; i < badWords.length; i++) {
            // The replacement has as many asterisks as the entry has chars, so the output keeps
            // the input's length.
            output = output.replaceAll(badWords[i], mask(badWords[i]));
        }
        return output;
    }

    /**
     * 마스킹
     */
    public static String mask(String str) {
        // An empty word gives an empty string; a two-char word gives "**".
        String ret = "";
        for (int i = 0; i < str.length(); i++) {
            ret += "*";
        }
        return ret;
    }
}
