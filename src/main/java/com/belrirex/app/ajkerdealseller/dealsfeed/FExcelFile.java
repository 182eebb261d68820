/*
 * Realm model for one saved spreadsheet, holding its display name and file path; ExcelFileFragment
 * reads these records to build its list and open the file.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import io.realm.RealmObject;

public class FExcelFile extends RealmObject {

    private String fileName;
    private String filePath;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public FExcelFile(){

    }

    public FExcelFile(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "FExcelFile{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
