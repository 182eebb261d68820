package com.belrirex.app.ajkerdealseller.utilities;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number and date text in Bengali digits, as the screens show them.
 */
public class DigitConverter {

    private static final char[] BANGLA_DIGITS = {'০', '১', '২', '৩', '৪', '৫', '৬', '৭', '৮', '৯'};

    private static final String[] BANGLA_MONTHS = {"জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
            "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর"};

    /**
     * ASCII digits become Bengali digits; every other character is kept. Null gives "".
     */
    public static String toBanglaDigit(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(number.length());
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                builder.append(BANGLA_DIGITS[c - '0']);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static String toBanglaDigit(int number) {
        return toBanglaDigit(String.valueOf(number));
    }

    /**
     * The number in Bengali digits, without grouping.
     */
    public static String toBanglaDigitNew(int number) {
        return toBanglaDigit(String.valueOf(number));
    }

    /**
     * The number with thousands grouped by commas: 12345 gives "12,345".
     */
    public static String includeCommaSeparator(int number) {
        return NumberFormat.getNumberInstance(Locale.US).format(number);
    }

    public static String includeCommaSeparatorForLong(long number) {
        return NumberFormat.getNumberInstance(Locale.US).format(number);
    }

    /**
     * Bengali name of month 1..12; "" for any other number.
     */
    public static String getBanglaMonth(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        return BANGLA_MONTHS[month - 1];
    }

    /**
     * A date such as "M/d/yyyy" (the part before the time) as day, Bengali month name and
     * year in Bengali digits: "3/7/2020" gives "৭ মার্চ ২০২০". Text that is not in that form
     * comes back with its digits in Bengali.
     */
    public static String toBanglaDate(String date) {
        if (date == null) {
            return "";
        }
        String[] parts = date.trim().split("[/-]");
        if (parts.length == 3) {
            try {
                int month = Integer.parseInt(parts[0].trim());
                int day = Integer.parseInt(parts[1].trim());
                int year = Integer.parseInt(parts[2].trim());
                if (month >= 1 && month <= 12) {
                    return toBanglaDigit(day) + " " + getBanglaMonth(month) + " " + toBanglaDigit(year);
                }
            } catch (NumberFormatException e) {
                // not a month-day-year date: shown as given
            }
        }
        return toBanglaDigit(date);
    }

    /**
     * The date part (before the first space) of a date-time such as "3/7/2020 10:15:00 AM"
     * (inserted / posted-on times) in Bengali, as {@link #toBanglaDate(String)} gives it.
     */
    public static String toFormattedBanglaDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        String date = dateTime.trim();
        int space = date.indexOf(' ');
        if (space > 0) {
            date = date.substring(0, space);
        }
        int t = date.indexOf('T');
        if (t > 0) {
            date = date.substring(0, t);
        }
        if (date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] parts = date.split("-");
            date = parts[1] + "/" + parts[2] + "/" + parts[0];
        }
        return toBanglaDate(date);
    }
}
