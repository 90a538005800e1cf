package com.brivitra.commons;

import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 日期工具
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 区间内的每个月各一项，按先后顺序，键为 yyyy-MM，值为 0。
     * 时间只看前 7 位（yyyy-MM），可传 yyyy-MM、yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss。
     *
     * @param endTime   结束时间（含该月）
     * @param beginTime 开始时间（含该月）
     */
    public static Map<String, Integer> countMonth(String endTime, String beginTime) {
        Map<String, Integer> months = new LinkedHashMap<>();
        // Inputs shorter than seven characters throw StringIndexOutOfBoundsException.
        YearMonth end = YearMonth.parse(endTime.substring(0, 7));
        // A begin after the end yields an empty map. A begin in November and an end the next
        // February yield four entries.
        for (YearMonth month = YearMonth.parse(beginTime.substring(0, 7)); !month.isAfter(end); month = month.plusMonths(1)) {
            months.put(month.toString(), 0);
        }
        return months;
    }
}
