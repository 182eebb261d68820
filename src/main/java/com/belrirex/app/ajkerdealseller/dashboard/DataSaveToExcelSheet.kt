/*
 * Builds time-stamped .xls paths under BelriRexSeller on external storage, reports the storage
 * mount state, and rewrites a dash-separated date into Bangla digits. The helpers are static and
 * independent of each other, and only createFile makes a folder.
 */
package com.belrirex.app.ajkerdealseller.dashboard

import android.os.Environment
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DataSaveToExcelSheet {
    companion object {

        @JvmStatic
        fun getExcelFileName(): String {
            var excelFileName = ""
            // The time is the device's local time, and the quoted Z is a literal letter, not a
            // zone offset.
            val mDate = SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'", Locale.US).format(Calendar.getInstance().time)
            val filePath = Environment.getExternalStorageDirectory().toString() + "/BelriRexSeller/Excel/"
            excelFileName = "ADExcel__$mDate.xls"
            // Only the path string is built here; the Excel folder is not created.
            excelFileName = filePath + excelFileName
            return excelFileName
        }

        @JvmStatic
        fun isExternalStorageAvailable(): Boolean {
            val extStorageState = Environment.getExternalStorageState()
            // A read-only mount gives false here; isExternalStorageReadOnly reports that case.
            return Environment.MEDIA_MOUNTED.equals(extStorageState)
        }

        @JvmStatic
        fun isExternalStorageReadOnly(): Boolean {
            val extStorageState = Environment.getExternalStorageState()
            return Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)
        }

        @JvmStatic
        fun createFile(name: String): File {
            // The folder is named after name, under BelriRexSeller. mkdirs also creates any
            // missing parent folders.
            val root = File(Environment.getExternalStorageDirectory().toString(), "BelriRexSeller/$name")
            if (!root.exists()) {
                root.mkdirs()
            }
            val mDate = SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'", Locale.US).format(Calendar.getInstance().time)
            val fileName = name + "_" + mDate + ".xls"
            val filePath = Environment.getExternalStorageDirectory().toString() + "/BelriRexSeller/AD_delivery/" + fileName
            // Returns name_timestamp.xls inside that folder; the file itself is not created.
            return File(root, fileName)
        }

        @JvmStatic
        fun toFormattedBanglaDate(MMDDYYYY: String): String {
            var formattedDate = ""
            val dates: List<String>
            try {
                // The first part is parsed as the month, the second is used as the year and the
                // third as the day, and the output order is year-month-day. parseInt turns a month
                // part of 07 into 7 before conversion. If there are fewer than three parts after
                // trailing empty parts are dropped, or the first part is not numeric, the catch
                // runs and the empty string is returned.
                dates = MMDDYYYY.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().toList()
                val monthNumber = Integer.parseInt(dates[0])
                val year = dates[1]
                val dateNumber = dates[2]
                formattedDate = DigitConverter.toBanglaDigit(year) + "-" + DigitConverter.toBanglaDigit(monthNumber) + "-" + DigitConverter.toBanglaDigit(dateNumber)
            } catch (ex: Exception) {
            }
            return formattedDate
        }
    }

}
