/*
 * Configures log4j to write a daily log file under a given directory and exposes that file's path.
 * setFilesDir must run first. It stores the directory, deletes existing .log files beneath its log
 * folder, then points log4j's file appender at log/log_<date>.log. getFileName and clearFile both
 * rely on oldFileName, which holds its initial value until configureLogger has run.
 */
package com.elravia.telemed.core.utils;

import android.util.Log;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FemiLogger {

    private static String oldFileName = "";
    private static String filesDir;

    /**
     * Loggers are keyed by simple class name, so two classes with the same simple name in
     * different packages share one logger.
     */
    public static Logger getLogger(Class classs) {

        return Logger.getLogger(classs.getSimpleName());

    }

    public static String getFileName() {
        return oldFileName;
    }

    /**
     * Opening a PrintWriter on the path truncates the existing file to zero length. The method
     * returns false if the file can't be opened.
     */
    public static boolean clearFile() {

        try {
            new PrintWriter(oldFileName).close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return true;

    }

    public static void setFilesDir(String path) {

        filesDir = path;
        // Old files are removed before configuring, so today's file is deleted too if it exists.
        // The appender then starts on an empty file.
        clearOldFiles();
        configureLogger();

    }

    private static void configureLogger() {

        final LogConfigurator logConfigurator = new LogConfigurator();
        final Calendar calendar = Calendar.getInstance();
        // Locale.UK fixes the month text, so names take the form log_<dd>-<MMM>-<yyyy>.log with an
        // English month abbreviation.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.UK);
        final String date = sdf.format(calendar.getTime());
        final String dir = filesDir + File.separator + "log" + File.separator;
        final String fileName = dir + "log_" + date + ".log";

        // The path is logged only when it changes from the last configured name.
        if (!oldFileName.equals(fileName)) {
            Log.d("FemiLogger", fileName);
            oldFileName = fileName;
        }

        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        logConfigurator.setFileName(fileName);
        logConfigurator.setUseFileAppender(true);
        logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
        // This sets a 5 MiB size limit, which is 5 × 1024 × 1024 = 5,242,880 bytes, on the log
        // file.
        logConfigurator.setMaxFileSize(5 * 1024 * 1024);
        // The app's loggers write from DEBUG up; org.apache's own loggers stay OFF.
        logConfigurator.setRootLevel(Level.DEBUG);
        logConfigurator.setLevel("org.apache", Level.OFF);
        // Each event goes straight to the file, so its content is current when it is read or
        // cleared.
        logConfigurator.setImmediateFlush(true);
        logConfigurator.configure();

    }

    private static void clearOldFiles() {

        final List<File> fileList = new ArrayList<>();
        final Queue<File> files2delete = new LinkedList<>();

        File folder = new File(filesDir + File.separator + "log" + File.separator);

        if (!folder.exists()) {
            folder.mkdirs();
        } else {

            // This is a breadth-first walk over the log folder and every nested directory. Only
            // files whose names end in .log are collected.
            files2delete.addAll(Arrays.asList(folder.listFiles()));

            while (!files2delete.isEmpty()) {

                File file = files2delete.remove();

                if (file.isDirectory()) {
                    files2delete.addAll(Arrays.asList(file.listFiles()));
                } else if (file.getName().endsWith(".log")) {
                    fileList.add(file);
                }

            }

            // Files are deleted after the walk so the listing isn't changed while it is being
            // read. The result of delete() is ignored.
            for (File file : fileList) file.delete();

        }

    }

}
