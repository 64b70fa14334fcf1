/*
 * Keeps the saved level and score in static fields and stores each as a single decimal line in its
 * own file through FileIO. The load methods overwrite a field only when the file opens and its
 * first line parses as an int; otherwise the current value stays (0 unless set). The save methods
 * write the number without a newline and ignore any I/O failure.
 */
package com.cysarel.treasuresmaya;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
    public static int level = 0;
    public static int score = 0;

    public static void load(FileIO files) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(
                    files.readFile(".seadevilgame")));
            // An empty file makes readLine return null, and parseInt then throws
            // NumberFormatException, which is caught below.
            level = Integer.parseInt(in.readLine());
        } catch (IOException e) {
            // :( It's ok we have defaults
        } catch (NumberFormatException e) {
            // :/ It's ok, defaults save our day
        } finally {
            try {
                // Closing in finally releases the stream whether or not the read succeeded. A
                // failure on close is ignored.
                if (in != null) in.close();
            } catch (IOException e) {
            }
        }
    }

    public static void save(FileIO files) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(
            files.writeFile(".seadevilgame")));
            out.write(Integer.toString(level));
        } catch (IOException e) {
        } finally {
            try {
                // Closing the writer also flushes the buffered digits; without it the number might
                // never reach the file.
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
    }
    
    public static void loadscore(FileIO files) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(
                    files.readFile(".seadevilgamescore")));
            score = Integer.parseInt(in.readLine());
        } catch (IOException e) {
            // :( It's ok we have defaults
        } catch (NumberFormatException e) {
            // :/ It's ok, defaults save our day
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
        }
    }

    public static void savescore(FileIO files) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(
            files.writeFile(".seadevilgamescore")));
            out.write(Integer.toString(score));
        } catch (IOException e) {
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
    }
}
