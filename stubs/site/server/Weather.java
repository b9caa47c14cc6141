/*
 * Stand-in server (see SiteServer): the weather provider behind the server. It reports what it
 * holds for an area code (adcode) and day; a run or test puts readings in with put(). A day it
 * holds nothing for is answered from the request alone: the area's name (or its code), type
 * "暂无" and "--" for the temperatures. No forecast is made.
 */
package site.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Weather {
    private static final long DAY = 24L * 3600 * 1000;

    private static class Reading {
        String type, temperature, low, high, src;
    }

    private final Map<String, String> cities = new HashMap<>();
    private final Map<String, Reading> readings = new HashMap<>();
    private final SiteServer server;

    Weather(SiteServer s) {
        server = s;
        s.on("common/getRealWeatherData", this::today);
        s.on("common/getWeatherSevenData", this::sevenDays);
    }

    /** Holds a reading for an area on a day (yyyy-MM-dd); src is the icon address, or null. */
    public void put(String adCode, String day, String cityName, String type, String temperature, String low, String high, String src) {
        synchronized (server) {
            Reading x = new Reading();
            x.type = type;
            x.temperature = temperature;
            x.low = low;
            x.high = high;
            x.src = src;
            cities.put(adCode, cityName);
            readings.put(adCode + "/" + day, x);
        }
    }

    /** WeatherBean for one day. */
    private Map<String, Object> bean(String adCode, long day, boolean today) {
        Reading x = readings.get(adCode + "/" + new SimpleDateFormat("yyyy-MM-dd").format(day));
        Map<String, Object> b = map("cityname", cities.getOrDefault(adCode, adCode), "date", day, "isToday", today ? 1 : 0,
                "type", "暂无", "temperature", "--", "lowTemperature", "--", "hightTemperature", "--", "src", null);
        if (x != null) {
            b.put("type", x.type);
            b.put("temperature", x.temperature);
            b.put("lowTemperature", x.low);
            b.put("hightTemperature", x.high);
            b.put("src", x.src);
        }
        return b;
    }

    /** The area of adCode, or of the project projectId. */
    private String area(Request r) {
        r.user();
        if (r.str("adCode") != null) return String.valueOf(r.num("adCode", 0));
        Projects.Project p = server.projects.project(r.str("projectId"));
        if (p == null) throw new SiteServer.Fail("请选择地区");
        return String.valueOf(p.aId);
    }

    private Object today(Request r) {
        return bean(area(r), System.currentTimeMillis(), true);
    }

    /** WeatherSevenBean: today and the six days after. */
    private Object sevenDays(Request r) {
        String adCode = area(r);
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) list.add(bean(adCode, now + i * DAY, i == 0));
        return map("status", "1", "desc", "OK", "list", list);
    }
}
