// WitherAC stand-in.
package com.gmail.olexorus.witherac.api;

public class NotificationEvent {
    private final String message;
    private final String permission;

    public NotificationEvent(String message, String permission){ this.message = message; this.permission = permission; }
    public String getMessage(){ return message; }
    public String getPermission(){ return permission; }
}
