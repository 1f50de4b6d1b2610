// Helper of the Baidu search stand-ins (no SDK class): the places they answer from, read from the
// UTF-8 file named by the system property stubs.places, one place a line:
// name|address|province|city|district|latitude|longitude. Unset, there are no places.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class StubPlace {
    public final String name, address, province, city, district;
    public final LatLng pt;

    private StubPlace(String[] f) {
        name = f[0];
        address = f[1];
        province = f[2];
        city = f[3];
        district = f[4];
        pt = new LatLng(Double.parseDouble(f[5].trim()), Double.parseDouble(f[6].trim()));
    }

    public static List<StubPlace> all() {
        List<StubPlace> places = new ArrayList<>();
        String file = System.getProperty("stubs.places");
        if (file == null) {
            return places;
        }
        try {
            for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                String[] f = line.split("\\|", -1);
                if (f.length == 7) {
                    places.add(new StubPlace(f));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubs.places: cannot read " + file, e);
        }
        return places;
    }

    public boolean matches(String keyword) {
        return keyword != null && (name.contains(keyword) || address.contains(keyword));
    }

    public PoiInfo toPoiInfo() {
        PoiInfo info = new PoiInfo();
        info.name = name;
        info.address = address;
        info.province = province;
        info.location = pt;
        return info;
    }
}
