/*
 * Holds the app's process-wide state as static fields: LiveData channels that screens post to and
 * observe, flags, cached network text, the theme index, a fixed language list and four list diff
 * callbacks. The static block builds the language list and the remaining LiveData and text
 * defaults when the class is first used. updateNetworkInfo fills the cached network strings, which
 * stay empty until it runs. getColors fills the colour list on its first call, and
 * createThemedContext reads themeIndex on each call. Several methods are alternate names that
 * forward to setStyledText, isWebViewInstalled, getColors or logFirebaseEvent without changing
 * what they do.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvovan.fast.speed.test.meter.dph.R;


import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import app.model.ColorItem;
import app.model.Language;

/**
 * Declared abstract and given only static members, so it is used through the class name rather
 * than built with new.
 */
public abstract class AppUtil {
    public static boolean started;
    /**
     * Filled once in the static block with 103 entries and never replaced. It is final but still
     * an ArrayList, so an add or remove made anywhere is seen by every reader.
     */
    public static final LanguageList languages;
    /**
     * Type 0 makes this callback compare HistoryItem objects; the other three callbacks differ
     * only in their type value.
     */
    public static final ItemDiffCallback historyDiffCallback;
    public static boolean checked;
    /**
     * Declared as raw MutableLiveData, so any object can be set; the type an observer casts to is
     * fixed only by the code that posts and reads it.
     */
    public static final MutableLiveData loadingLiveData;
    public static final MutableLiveData dataLiveData;
    public static final MutableLiveData speedGaugeLiveData;
    public static final MutableLiveData meterScaleLiveData;
    public static final MutableLiveData runningState;
    public static final MutableLiveData premiumLiveData;
    public static final MutableLiveData networkErrorLiveData;
    public static final MutableLiveData placeholderLiveData;
    public static final MutableLiveData actionButtonLiveData;
    public static final MutableLiveData locationPermissionLiveData;
    public static final MutableLiveData adsLiveData;
    public static final MutableLiveData pagerSwipeLiveData;
    /**
     * Empty until getColors runs; code that reads this list directly before then sees no entries.
     */
    public static final ArrayList colors;
    public static final ArrayList entries;
    public static boolean running;
    /**
     * Starts true, while the other boolean fields here start false.
     */
    public static boolean firstRun;
    public static boolean finished;
    public static String selectedText;
    public static final ItemDiffCallback languageDiffCallback;
    public static String resultText;
    public static boolean shown;
    /**
     * Fixed label text, assigned once in the static block.
     */
    public static final String wifiLabel;
    public static String infoText;
    public static String detailText;
    /**
     * Holds WifiInfo.getFrequency, the channel frequency in MHz, as a decimal string;
     * updateNetworkInfo sets it only for a connected Wi-Fi.
     */
    public static String wifiFrequency;
    /**
     * Dotted IPv4 text of the DHCP gateway, set only when Wi-Fi is connected.
     */
    public static String gatewayAddress;
    /**
     * Set from WifiInfo on Wi-Fi, or from the last non-loopback interface address on mobile, so it
     * may hold IPv6 text.
     */
    public static String ipAddress;
    /**
     * The Wi-Fi SSID or the mobile operator name, whichever branch of updateNetworkInfo wrote
     * last.
     */
    public static String networkName;
    /**
     * WifiInfo.getLinkSpeed in Mbps, as a decimal string.
     */
    public static String linkSpeed;
    /**
     * Selects the style in createThemedContext: 1 to 11 map to ColorTheme1 to ColorTheme11, and
     * every other value, 0 included, maps to ColorTheme0.
     */
    public static int themeIndex;
    /**
     * Type 2 compares ListItem objects by id.
     */
    public static final ItemDiffCallback listItemDiffCallback;
    /**
     * Type 3 reaches the default branch of ItemDiffCallback, which compares ItemModel objects by
     * mac.
     */
    public static final ItemDiffCallback itemModelDiffCallback;

    // Page and screen flags that MainActivity, the pager fragments and the other screens post and
    // observe (see the declarations above for the rest).
    public static final MutableLiveData locationLiveData;
    /**
     * Assigned in the static block, while the four channels after it are built where declared;
     * none of these five holds a value until something sets it.
     */
    public static final MutableLiveData networkConnectedLiveData;
    public static final MutableLiveData networkLiveData = new MutableLiveData();
    public static final MutableLiveData studioLiveData = new MutableLiveData();
    public static final MutableLiveData meterStyleLiveData = new MutableLiveData();
    public static final MutableLiveData stopTestLiveData = new MutableLiveData();

    // Run token of the speed test in progress ("" when none runs): SpeedTestTask stops when it
    // changes, and MainActivity blocks paging and back while it is set.
    public static String runToken = "";
    // Gateway IP of the connected Wi-Fi (set by DispatchRunnable 8, opened by RouterSettingActivity).
    public static String gatewayIp = "";
    /**
     * These strings start as "" rather than null, so callers can compare or concatenate them
     * before anything is assigned.
     */
    public static String wifiTag = "";
    public static String networkType = "";
    public static String signalLabel = "";
    public static String wifiName = "";
    public static String testStatus = "";
    public static String serverName = "";
    /**
     * The booleans from here down have no initializer and take Java's default of false.
     */
    public static boolean initialized;
    public static boolean busy;
    public static boolean networkConnected;
    public static boolean wifiConnected;
    public static boolean resultsShown;
    public static boolean fragmentVisible;
    public static boolean stopRequested;
    public static boolean analyticsEnabled;
    public static boolean toastEnabled;
    public static boolean crashReportingEnabled;

    static {
        // English comes first, then the rest alphabetically by name. Codes are kept as written:
        // Hebrew "iw", Indonesian "in" and Javanese "jw" differ from current ISO 639-1 codes, so
        // match them exactly. Chinese Traditional is "zh-TW", a language tag, beside Simplified's "zh".
        LanguageList languageList = new LanguageList();
        languageList.add(new Language(R.drawable.english, "English", "en"));
        languageList.add(new Language(R.drawable.afrikaans, "Afrikaans", "af"));
        languageList.add(new Language(R.drawable.albanian, "Albanian", "sq"));
        languageList.add(new Language(R.drawable.amharic, "Amharic", "am"));
        languageList.add(new Language(R.drawable.arabic, "Arabic", "ar"));
        languageList.add(new Language(R.drawable.armenian, "Armenian", "hy"));
        languageList.add(new Language(R.drawable.azerbaijani, "Azerbaijani", "az"));
        languageList.add(new Language(R.drawable.basque, "Basque", "eu"));
        languageList.add(new Language(R.drawable.belarusian, "Belarusian", "be"));
        languageList.add(new Language(R.drawable.bengali, "Bengali", "bn"));
        languageList.add(new Language(R.drawable.bosnian, "Bosnian", "bs"));
        languageList.add(new Language(R.drawable.bulgarian, "Bulgarian", "bg"));
        languageList.add(new Language(R.drawable.catalan, "Catalan", "ca"));
        languageList.add(new Language(R.drawable.cebuano, "Cebuano", "ceb"));
        languageList.add(new Language(R.drawable.chichewa, "Chichewa", "ny"));
        languageList.add(new Language(R.drawable.chinese_simplified, "Chinese Simplified", "zh"));
        languageList.add(new Language(R.drawable.chinese_traditional, "Chinese Traditional", "zh-TW"));
        languageList.add(new Language(R.drawable.corsican, "Corsican", "co"));
        languageList.add(new Language(R.drawable.croatian, "Croatian", "hr"));
        languageList.add(new Language(R.drawable.czech, "Czech", "cs"));
        languageList.add(new Language(R.drawable.danish, "Danish", "da"));
        languageList.add(new Language(R.drawable.dutch, "Dutch", "nl"));
        languageList.add(new Language(R.drawable.esperanto, "Esperanto", "eo"));
        languageList.add(new Language(R.drawable.estonian, "Estonian", "et"));
        languageList.add(new Language(R.drawable.filipino, "Filipino", "tl"));
        languageList.add(new Language(R.drawable.finnish, "Finnish", "fi"));
        languageList.add(new Language(R.drawable.french, "French", "fr"));
        languageList.add(new Language(R.drawable.frisian, "Frisian", "fy"));
        languageList.add(new Language(R.drawable.galician, "Galician", "gl"));
        languageList.add(new Language(R.drawable.georgian, "Georgian", "ka"));
        languageList.add(new Language(R.drawable.german, "German", "de"));
        languageList.add(new Language(R.drawable.greek, "Greek", "el"));
        languageList.add(new Language(R.drawable.gujarati, "Gujarati", "gu"));
        languageList.add(new Language(R.drawable.haitian_creole, "Haitian Creole", "ht"));
        languageList.add(new Language(R.drawable.hausa, "Hausa", "ha"));
        languageList.add(new Language(R.drawable.hawaiian, "Hawaiian", "haw"));
        languageList.add(new Language(R.drawable.hebrew, "Hebrew", "iw"));
        languageList.add(new Language(R.drawable.hindi, "Hindi", "hi"));
        languageList.add(new Language(R.drawable.hmong, "Hmong", "hmn"));
        languageList.add(new Language(R.drawable.hungarian, "Hungarian", "hu"));
        languageList.add(new Language(R.drawable.icelandic, "Icelandic", "is"));
        languageList.add(new Language(R.drawable.igbo, "Igbo", "ig"));
        languageList.add(new Language(R.drawable.indonesian, "Indonesian", "in"));
        languageList.add(new Language(R.drawable.irish, "Irish", "ga"));
        languageList.add(new Language(R.drawable.italian, "Italian", "it"));
        languageList.add(new Language(R.drawable.japanese, "Japanese", "ja"));
        languageList.add(new Language(R.drawable.javanese, "Javanese", "jw"));
        languageList.add(new Language(R.drawable.kannada, "Kannada", "kn"));
        languageList.add(new Language(R.drawable.kazakh, "Kazakh", "kk"));
        languageList.add(new Language(R.drawable.khmer, "Khmer", "km"));
        languageList.add(new Language(R.drawable.korean, "Korean", "ko"));
        languageList.add(new Language(R.drawable.kurdish, "Kurdish", "ku"));
        languageList.add(new Language(R.drawable.kyrgyz, "Kyrgyz", "ky"));
        languageList.add(new Language(R.drawable.lao, "Lao", "lo"));
        languageList.add(new Language(R.drawable.latin, "Latin", "la"));
        languageList.add(new Language(R.drawable.latvian, "Latvian", "lv"));
        languageList.add(new Language(R.drawable.lithuanian, "Lithuanian", "lt"));
        languageList.add(new Language(R.drawable.luxembourgish, "Luxembourgish", "lb"));
        languageList.add(new Language(R.drawable.macedonian, "Macedonian", "mk"));
        languageList.add(new Language(R.drawable.malagasy, "Malagasy", "mg"));
        languageList.add(new Language(R.drawable.malay, "Malay", "ms"));
        languageList.add(new Language(R.drawable.malayalam, "Malayalam", "ml"));
        languageList.add(new Language(R.drawable.maltese, "Maltese", "mt"));
        languageList.add(new Language(R.drawable.maori, "Maori", "mi"));
        languageList.add(new Language(R.drawable.marathi, "Marathi", "mr"));
        languageList.add(new Language(R.drawable.mongolian, "Mongolian", "mn"));
        languageList.add(new Language(R.drawable.myanmar, "Myanmar", "my"));
        languageList.add(new Language(R.drawable.nepali, "Nepali", "ne"));
        languageList.add(new Language(R.drawable.norwegian, "Norwegian", "no"));
        languageList.add(new Language(R.drawable.pashto, "Pashto", "ps"));
        languageList.add(new Language(R.drawable.persian, "Persian", "fa"));
        languageList.add(new Language(R.drawable.polish, "Polish", "pl"));
        languageList.add(new Language(R.drawable.portuguese, "Portuguese", "pt"));
        languageList.add(new Language(R.drawable.punjabi, "Punjabi", "pa"));
        languageList.add(new Language(R.drawable.romanian, "Romanian", "ro"));
        languageList.add(new Language(R.drawable.russian, "Russian", "ru"));
        languageList.add(new Language(R.drawable.samoan, "Samoan", "sm"));
        languageList.add(new Language(R.drawable.scots_gaelic, "Scots Gaelic", "gd"));
        languageList.add(new Language(R.drawable.serbian, "Serbian", "sr"));
        languageList.add(new Language(R.drawable.sesotho, "Sesotho", "st"));
        languageList.add(new Language(R.drawable.shona, "Shona", "sn"));
        languageList.add(new Language(R.drawable.sindhi, "Sindhi", "sd"));
        languageList.add(new Language(R.drawable.sinhala, "Sinhala", "si"));
        languageList.add(new Language(R.drawable.slovak, "Slovak", "sk"));
        languageList.add(new Language(R.drawable.slovenian, "Slovenian", "sl"));
        languageList.add(new Language(R.drawable.somali, "Somali", "so"));
        languageList.add(new Language(R.drawable.spanish, "Spanish", "es"));
        languageList.add(new Language(R.drawable.sundanese, "Sundanese", "su"));
        languageList.add(new Language(R.drawable.swahili, "Swahili", "sw"));
        languageList.add(new Language(R.drawable.swedish, "Swedish", "sv"));
        languageList.add(new Language(R.drawable.tajik, "Tajik", "tg"));
        languageList.add(new Language(R.drawable.tamil, "Tamil", "ta"));
        languageList.add(new Language(R.drawable.telugu, "Telugu", "te"));
        languageList.add(new Language(R.drawable.thai, "Thai", "th"));
        languageList.add(new Language(R.drawable.turkish, "Turkish", "tr"));
        languageList.add(new Language(R.drawable.ukrainian, "Ukrainian", "uk"));
        languageList.add(new Language(R.drawable.urdu, "Urdu", "ur"));
        languageList.add(new Language(R.drawable.uzbek, "Uzbek", "uz"));
        languageList.add(new Language(R.drawable.vietnamese, "Vietnamese", "vi"));
        languageList.add(new Language(R.drawable.welsh, "Welsh", "cy"));
        languageList.add(new Language(R.drawable.xhosa, "Xhosa", "xh"));
        languageList.add(new Language(R.drawable.yoruba, "Yoruba", "yo"));
        languageList.add(new Language(R.drawable.zulu, "Zulu", "zu"));
        // The list is published only after all 103 adds. Class initialization completes before
        // another class can read languages, so readers never see a partly filled list.
        languages = languageList;
        // The callbacks are created once and shared, which works because ItemDiffCallback keeps no
        // state beyond its type.
        historyDiffCallback = new ItemDiffCallback(0);
        checked = false;
        loadingLiveData = new MutableLiveData();
        dataLiveData = new MutableLiveData();
        locationLiveData = new MutableLiveData();
        speedGaugeLiveData = new MutableLiveData();
        meterScaleLiveData = new MutableLiveData();
        runningState = new MutableLiveData();
        // Only premiumLiveData, locationPermissionLiveData and pagerSwipeLiveData are built with an
        // initial Boolean. The other states are built without one.
        premiumLiveData = new MutableLiveData(Boolean.TRUE);
        networkErrorLiveData = new MutableLiveData();
        placeholderLiveData = new MutableLiveData();
        actionButtonLiveData = new MutableLiveData();
        locationPermissionLiveData = new MutableLiveData(Boolean.FALSE);
        adsLiveData = new MutableLiveData();
        pagerSwipeLiveData = new MutableLiveData(Boolean.TRUE);
        // colors and entries start empty; getColors adds the twelve colour items on its first
        // call.
        colors = new ArrayList<>();
        entries = new ArrayList<>();
        running = false;
        firstRun = true;
        finished = false;
        // Text fields start as "" rather than null. Code reading them before updateNetworkInfo runs
        // sees empty text.
        selectedText = "";
        languageDiffCallback = new ItemDiffCallback(1);
        networkConnectedLiveData = new MutableLiveData();
        resultText = "";
        shown = false;
        wifiLabel = "Wifi";
        infoText = "";
        detailText = "";
        wifiFrequency = "";
        gatewayAddress = "";
        ipAddress = "";
        networkName = "";
        linkSpeed = "";
        // -1 marks no theme chosen. createThemedContext gives -1 the same style as any
        // unmapped index.
        themeIndex = -1;
        listItemDiffCallback = new ItemDiffCallback(2);
        itemModelDiffCallback = new ItemDiffCallback(3);
    }

    /**
     * Looks up the package named com.google.android.webview, and only whether that lookup throws
     * decides the result; the returned PackageInfo is discarded. A device whose WebView comes
     * under another package name gets FALSE. The boxed result is never null.
     */
    public static Boolean isWebViewInstalled(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo("com.google.android.webview", PackageManager.GET_ACTIVITIES);
            return Boolean.TRUE;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is the only failure handled. Its stack trace is printed and
            // FALSE is returned.
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    /** Fills the color list once and returns it. */
    public static ArrayList getColors() {
        ArrayList arrayList = colors;
        // The isEmpty check limits filling to the first call: that call adds twelve items, color0
        // to color11 in order, and later calls return the same list unchanged. If a caller clears
        // the list, the next call fills it again.
        if (arrayList.isEmpty()) {
            arrayList.add(new ColorItem(R.color.color0));
            arrayList.add(new ColorItem(R.color.color1));
            arrayList.add(new ColorItem(R.color.color2));
            arrayList.add(new ColorItem(R.color.color3));
            arrayList.add(new ColorItem(R.color.color4));
            arrayList.add(new ColorItem(R.color.color5));
            arrayList.add(new ColorItem(R.color.color6));
            arrayList.add(new ColorItem(R.color.color7));
            arrayList.add(new ColorItem(R.color.color8));
            arrayList.add(new ColorItem(R.color.color9));
            arrayList.add(new ColorItem(R.color.color10));
            arrayList.add(new ColorItem(R.color.color11));
        }
        // Returns the shared static list itself, so a change one caller makes is seen by every
        // other caller.
        return arrayList;
    }

    /** Shows the part of text before unit in bold, followed by unit; "d" and "u" color unit. */
    public static void setStyledText(TextView textView, String text, String unit, String color) {
        // split treats unit as a regular expression and keeps the text before its first match. For
        // text "45.2 Mbps" and unit "Mbps", value is "45.2 " with its trailing space; if unit
        // never occurs, value is the whole text.
        String value = text.split(unit)[0];
        // The builder is started before the colour check so both coloured branches share the
        // opening bold tag and value; without a colour match, html keeps the plain string built
        // just below.
        StringBuilder sb = new StringBuilder();
        sb.append("<b>");
        sb.append(value);
        // Plain result: the value in bold tags, then two spaces, then the unit with no colour.
        String html = "<b>" + value + "</b>  " + unit;
        // Any color other than "d" or "u" keeps the uncoloured string, which has no trailing space.
        if (color.equals("d")) {
            // For "d" the builder closes the bold value, adds two spaces, then wraps the unit and
            // one space in a font tag with colour #0BBFC9. "u" builds the same string with
            // #8845D6.
            sb.append("</b>  <font color='#0BBFC9'>");
            sb.append(unit);
            sb.append(" </font>");
            html = sb.toString();
        } else if (color.equals("u")) {
            sb.append("</b>  <font color='#8845D6'>");
            sb.append(unit);
            sb.append(" </font>");
            html = sb.toString();
        }
        // From API 24 the text goes through Html.fromHtml(String, int). Older versions use the
        // single-argument Html.fromHtml, which is deprecated from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Legacy mode treats block elements the way the one-argument call does, so both paths
            // give the same spans.
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    /** Reads address, name and speed details of the connected Wi-Fi or mobile network. */
    public static void updateNetworkInfo(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Walks every network that ConnectivityManager reports and fills the static fields from
        // each connected Wi-Fi or mobile one. Fields are only ever overwritten, never cleared, so
        // with nothing connected they keep their last values, or "" before the first call. If
        // Wi-Fi and mobile are both connected, whichever comes later in the array decides
        // networkName and ipAddress.
        for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                // WifiManager comes from the application context, as Android lint asks, so the
                // long-lived service does not hold on to the activity.
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                // Formatter.formatIpAddress turns the int address, stored low byte first, into
                // dotted IPv4 text; a gateway of 0 gives 0.0.0.0.
                gatewayAddress = Formatter.formatIpAddress(dhcpInfo.gateway);
                ipAddress = Formatter.formatIpAddress(connectionInfo.getIpAddress());
                // getSSID wraps a UTF-8 name in double quotes, and networkName keeps those quotes.
                networkName = connectionInfo.getSSID();
                wifiFrequency = String.valueOf(connectionInfo.getFrequency());
                linkSpeed = String.valueOf(connectionInfo.getLinkSpeed());
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    while (networkInterfaces.hasMoreElements()) {
                        Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress nextElement = inetAddresses.nextElement();
                            if (!nextElement.isLoopbackAddress()) {
                                nextElement.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                // Only the operator name comes from TelephonyManager; the Wi-Fi-only fields keep
                // whatever they held.
                TelephonyManager telephonyManager = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                networkName = telephonyManager.getNetworkOperatorName();
                try {
                    Enumeration<NetworkInterface> networkInterfaces2 = NetworkInterface.getNetworkInterfaces();
                    while (networkInterfaces2.hasMoreElements()) {
                        Enumeration<InetAddress> inetAddresses2 = networkInterfaces2.nextElement().getInetAddresses();
                        while (inetAddresses2.hasMoreElements()) {
                            InetAddress nextElement2 = inetAddresses2.nextElement();
                            // Each non-loopback address overwrites ipAddress, so the last one
                            // listed is kept, on any interface and whether IPv4 or IPv6. For
                            // example, an IPv4 address followed by an IPv6 one leaves the IPv6
                            // text.
                            if (!nextElement2.isLoopbackAddress()) {
                                ipAddress = nextElement2.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                }
            }
        }
    }

    /** Wraps context in the colour theme style that matches the current theme index. */
    public static ContextThemeWrapper createThemedContext(Context context) {
        if (themeIndex == -1) {
            return new ContextThemeWrapper(context, R.style.ColorTheme0);
        }
        if (themeIndex == 1) {
            return new ContextThemeWrapper(context, R.style.ColorTheme1);
        }
        if (themeIndex == 2) {
            return new ContextThemeWrapper(context, R.style.ColorTheme2);
        }
        if (themeIndex == 3) {
            return new ContextThemeWrapper(context, R.style.ColorTheme3);
        }
        if (themeIndex == 4) {
            return new ContextThemeWrapper(context, R.style.ColorTheme4);
        }
        if (themeIndex == 5) {
            return new ContextThemeWrapper(context, R.style.ColorTheme5);
        }
        if (themeIndex == 6) {
            return new ContextThemeWrapper(context, R.style.ColorTheme6);
        }
        if (themeIndex == 7) {
            return new ContextThemeWrapper(context, R.style.ColorTheme7);
        }
        if (themeIndex == 8) {
            return new ContextThemeWrapper(context, R.style.ColorTheme8);
        }
        if (themeIndex == 9) {
            return new ContextThemeWrapper(context, R.style.ColorTheme9);
        }
        if (themeIndex == 10) {
            return new ContextThemeWrapper(context, R.style.ColorTheme10);
        }
        if (themeIndex == 11) {
            return new ContextThemeWrapper(context, R.style.ColorTheme11);
        }
        // Index 0 has no branch of its own and ends here, so 0 and -1 both give ColorTheme0, as do
        // 12 and above. Each call returns a new wrapper.
        return new ContextThemeWrapper(context, R.style.ColorTheme0);
    }

    /** The colour list under the name its readers use (see getColors). */
    public static ArrayList<ColorItem> getCategories() {
        // Forwards to getColors, so a first call here also fills the list. The raw list is
        // returned as a ColorItem list without a check, which holds only while nothing but
        // ColorItem objects are added to it.
        return getColors();
    }

    /** The speed test and history screens' name for setStyledText. */
    public static void setFormattedText(TextView textView, String str, String str2, String str3) {
        setStyledText(textView, str, str2, str3);
    }

    /** ResultSpeedActivity's name for setFormattedText. */
    public static void setValueText(TextView textView, String str, String str2, String str3) {
        // Two hops lead to setStyledText, so all three names behave the same.
        setFormattedText(textView, str, str2, str3);
    }

    /** The splash's name for isWebViewInstalled. */
    public static Boolean isWebViewAvailable(Activity activity) {
        return isWebViewInstalled(activity);
    }

    /** Same event log as logFirebaseEvent, under the name the speed test page calls. */
    public static void fireEvent(Context context, String str) {
        logFirebaseEvent(context, str);
    }

    /** Same event log as logFirebaseEvent, under the name the Wi-Fi screens call. */
    public static void logEvent(Context context, String str) {
        logFirebaseEvent(context, str);
    }

    /**
     * Logs an event named str with an empty Bundle, so it carries no parameters. Only exceptions
     * thrown by logEvent are caught and printed. FirebaseAnalytics.getInstance runs outside the
     * try, so a failure there reaches the caller.
     */
    public static void logFirebaseEvent(Context context, String str) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        try {
            firebaseAnalytics.logEvent(str, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The other version's result screen state: its debug flag, the last signal category and whether its premium dialog
    // was shown / dismissed in this process.
    public static boolean debugEnabled;
    public static String signalCategory;
    public static boolean premiumDialogShown;
    public static boolean premiumDialogDismissed;

    /** Shows a result value fading in from the given alpha (the other version's result screen). */
    public static void setAnimatedText(TextView textView, String text, float startAlpha) {
        textView.setText(text);
        textView.setAlpha(startAlpha);
        // Text and alpha are set before the animation starts, so the fade always runs from
        // startAlpha to 1 over 300 ms; a startAlpha of 1 shows no fade.
        textView.animate().alpha(1f).setDuration(300L).start();
    }
}
