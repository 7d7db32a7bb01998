/*
 * Turns raw request bodies into name-to-value maps for the endpoints: url-encoded pairs become
 * strings, and multipart parts become Part objects holding a file name and raw bytes.
 */
package com.garleria.deliveryboy.stubs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request-body parsing for the stand-in delivery server: url-encoded forms and multipart/form-data.
 */
final class FormParts {

    /** One multipart part: its file name (null for a plain field) and its bytes. */
    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) { this.filename = filename; this.data = data; }

        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** Parses an application/x-www-form-urlencoded body; a repeated name keeps its last value. */
    static Map<String, String> urlEncoded(byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        String s = new String(body, StandardCharsets.US_ASCII);
        if (s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(name, true), decode(value, true));
        }
        return out;
    }

    /** Percent-decodes; in a path segment ('plusIsSpace' false) a '+' stays a '+'. */
    static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Reads the boundary parameter of a multipart Content-Type, or null if there is none. */
    static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length()).trim();
                if (b.length() > 1 && b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
                return b.isEmpty() ? null : b;
            }
        }
        return null;
    }

    /**
     * Splits a multipart/form-data body into its parts by name. Returns null when the body is not
     * well formed (no opening delimiter, a part without headers or a name, or no closing delimiter).
     */
    static Map<String, Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        if (pos < 0) return null;
        pos += delim.length;
        while (true) {
            if (startsWith(body, pos, "--")) return parts;            // closing delimiter
            if (!startsWith(body, pos, "\r\n")) return null;
            int headStart = pos + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), headStart);
            if (headEnd < 0) return null;
            int dataEnd = indexOf(body, nextDelim, headEnd + 4);
            if (dataEnd < 0) return null;
            String name = null;
            String filename = null;
            String headers = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition:")) continue;
                name = param(line, "name");
                filename = param(line, "filename");
            }
            if (name == null) return null;
            byte[] data = new byte[dataEnd - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            // A repeated part name keeps only its last part.
            parts.put(name, new Part(filename, data));
            pos = dataEnd + nextDelim.length;
        }
    }

    /** Value of a Content-Disposition parameter such as name="x", or null. */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            return v.replace("%22", "\"");
        }
        return null;
    }

    private static boolean startsWith(byte[] a, int at, String s) {
        if (at + s.length() > a.length) return false;
        for (int i = 0; i < s.length(); i++) if (a[at + i] != s.charAt(i)) return false;
        return true;
    }

    private static int indexOf(byte[] a, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (a[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
