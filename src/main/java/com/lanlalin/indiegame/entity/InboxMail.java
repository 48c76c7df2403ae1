package com.lanlalin.indiegame.entity;

import java.util.List;

/**
 * One mail of the user's inbox: its text, the rewards attached to it (received once) and the game
 * it invites to, if any.
 */
public class InboxMail {
    private long id;
    private String title;
    private String content;
    private String gameId;
    private boolean read;
    private boolean received;
    private List<Attachment> attachments;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getGameId() {
        return gameId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public static class Attachment {
        private String name;
        private long count;

        public String getName() {
            return name;
        }

        public long getCount() {
            return count;
        }
    }
}
