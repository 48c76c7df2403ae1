package com.lanlalin.center.entity;

import com.lanlalin.greendao.entity.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * A game published by a user, with the statuses the server gives it.
 */
public class PublishedGame extends Game {
    private List<Status> statuses = new ArrayList<>();

    public List<Status> getStatuses() {
        return statuses;
    }

    public static class Status {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
