/*
 * Gson target for the day's session list: a status code plus one Session per slot, each carrying
 * its time and state as strings and an int current value, all filled by Gson from same-named keys.
 */
package com.alnotor.shoppingguide.model.response;

import java.util.List;

/**
 * 咚咚抢 当天场次
 */
public class ResponseDdqSessions {
    private int status;
    private List<Session> data;

    public int getStatus() {
        return status;
    }

    public List<Session> getData() {
        return data;
    }

    public static class Session {
        private String time;
        private String state;
        private int current;

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }

        public int getCurrent() {
            return current;
        }
    }
}
