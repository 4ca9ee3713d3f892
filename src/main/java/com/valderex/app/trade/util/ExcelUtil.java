/*
 * Serializes a POI workbook to bytes and uploads them to the object storage service under the
 * given file name in a fixed bucket. It returns an http URL assembled from the bucket, the
 * endpoint suffix and the key. Any exception is printed and turned into a null return.
 */
package com.valderex.app.trade.util;

import com.dtyunxi.huieryun.oss.api.IObjectStorageService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Workbook;

public abstract class ExcelUtil {

    public static String getExcelUrl(IObjectStorageService objectStorageService, Workbook wb, String fileName) {
        try {
            ByteArrayInputStream in = null;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            wb.write(os);
            byte[] b = os.toByteArray();
            in = new ByteArrayInputStream(b);
            // Closing byte-array streams has no effect, so in can still be read by put below.
            os.close();
            in.close();

            String bucket = "yz-common";
            String key = fileName;
            String endPoint = ".oss-cn-shenzhen.aliyuncs.com/";
            System.out.println(objectStorageService == null);
            objectStorageService.put(bucket, key, in);
            String fileUrl = "http://" + bucket + endPoint + key;
            boolean exists = objectStorageService.exists(bucket, fileName);
            System.out.println(exists);
            return fileUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
