/*
 * Walks the reply as routes, then legs, then steps, and turns each step's encoded polyline into
 * points through decodePoly. decodePoly reads latitude and longitude deltas in pairs from
 * nextValue and sums them into absolute coordinates. The two methods share a read cursor held in a
 * one-element int array, so each nextValue call resumes where the previous one stopped.
 */
package com.garleria.deliveryboy.adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a Directions API reply into routes of points. Each route is the decoded polylines of all
 * its legs' steps, in order; each point is a map with "lat" and "lng" as decimal strings.
 */
public class DirectionsJSONParser {

    /**
     * Points of consecutive steps and legs are appended to one path with nothing between them. A
     * reply without a "routes" array gives an empty list.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                List<HashMap<String, String>> path = new ArrayList<>();
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        for (double[] point : decodePoly(polyline)) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(point[0]));
                            hm.put("lng", Double.toString(point[1]));
                            path.add(hm);
                        }
                    }
                }
                // A route is added only after every step has decoded, so a route whose JSON fails
                // part-way is left out entirely.
                routes.add(path);
            }
        } catch (JSONException e) {
            // Routes read before the fault are kept.
            e.printStackTrace();
        }
        return routes;
    }

    /**
     * Decodes an encoded polyline: each value is a zigzag-signed delta, scaled by 1e5 and written
     * as 5-bit chunks (plus 63), low chunk first, with 0x20 marking that more chunks follow. A
     * value cut off at the end of the string ends the decoding.
     */
    private List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<>();
        int[] index = {0};
        int lat = 0;
        int lng = 0;
        // Example: "A@" reads chunks 2 and 1, which nextValue returns as +1 and -1, giving the
        // single point (1.0E-5, -1.0E-5).
        while (index[0] < encoded.length()) {
            Integer dLat = nextValue(encoded, index);
            // A string that ends after a lone latitude stops the loop without adding half a point.
            Integer dLng = dLat == null ? null : nextValue(encoded, index);
            if (dLng == null) {
                break;
            }
            lat += dLat;
            lng += dLng;
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }

    /**
     * Reads one signed value starting at index[0] and moves index[0] past it; null when the string
     * ends before the value does.
     */
    private Integer nextValue(String encoded, int[] index) {
        int result = 0;
        int shift = 0;
        int b;
        do {
            if (index[0] >= encoded.length()) {
                return null;
            }
            b = encoded.charAt(index[0]++) - 63;
            // Example: 'a' then '?' give b = 34 and then 0; 34 has the continuation bit set and
            // contributes chunk 2, so the value read is 2.
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        // Odd results are negative: 1 becomes ~0 = -1, while 2 becomes 1.
        return (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
    }
}
