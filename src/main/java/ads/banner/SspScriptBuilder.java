package ads.banner;

import android.content.Context;

public class SspScriptBuilder {

    /**
     * Builds the inline page that loads the SSP script. values holds number, width and height in
     * that order. Missing entries fall back to empty, 320 and 50. slotId becomes sspId.
     */
    public static String buildHtml(Context context, String slotId, String[] values) {
        return "<!DOCTYPE html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width\"><title>Direct SDK Script</title></head><body style='margin:0px;padding:0px;'>" + "<script src=\"https://mixer.ads.example/js/sspScript.min.js\" type=\"text/javascript\"></script>\n" +
                "<script type=\"text/javascript\">\n" +
                "    (function(){\n" +
                "        document.write(\"<div id='sspScript_div'></div>\");\n" +
                "        const sspId = \"" + escapeJs(slotId) + "\";\n" +
                "        const sspNo = \"" + (values != null && values.length > 0 ? escapeJs(values[0]) : "") + "\";\n" +
                "        const sspWidth = \"" + (values != null && values.length > 1 ? escapeJs(values[1]) : "320") + "\";\n" +
                "        const sspHeight = \"" + (values != null && values.length > 2 ? escapeJs(values[2]) : "50") + "\";\n" +
                "        const sspHref = window.location.href;\n" +
                "        const sspVer = \"" + escapeJs(AdUtils.getAppVersion(context)) + "\";\n" +
                "        const sspTelecom = \"SKT\";\n" +
                "        const sspGaid = \"" + escapeJs(AdUtils.getAdId(context)) + "\";\n" +
                "        sspScriptAppFn(sspNo,sspWidth,sspHeight,sspHref,sspVer,sspTelecom,sspGaid);\n" +
                "    })();\n" +
                "</script>" +
                "</body></html>";
    }

    // Makes a value safe to place inside a double-quoted JavaScript string in an inline script
    private static String escapeJs(String value) {
        // A null value becomes the text null inside the quotes, not a JavaScript null.
        if (value == null) {
            return "null";
        }
        // Backslashes are escaped first so the backslashes added by later replacements are not
        // doubled. '<' becomes \x3c so a value cannot close the script tag.
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("<", "\\x3c");
    }

}
