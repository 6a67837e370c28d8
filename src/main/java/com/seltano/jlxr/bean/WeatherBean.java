/*
 * Holds one weather reply and does not extend BaseBean. It has a success string and a result with
 * the temperature, icon id, weather text, wind and air index.
 */
package com.seltano.jlxr.bean;

/**
 * Reply of the weather service: success "1" when result holds today's weather.
 */
public class WeatherBean {
    private String success;
    private ResultBean result;

    public String getSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String temp_curr;
        private int weather_iconid;
        private String weather;
        private String wind;
        /**
         * weather_iconid and aqi are primitive ints, so values that were never filled in read as 0
         * rather than null.
         */
        private int aqi;

        public String getTemp_curr() {
            return temp_curr;
        }

        public int getWeather_iconid() {
            return weather_iconid;
        }

        public String getWeather() {
            return weather;
        }

        public String getWind() {
            return wind;
        }

        public int getAqi() {
            return aqi;
        }
    }
}
