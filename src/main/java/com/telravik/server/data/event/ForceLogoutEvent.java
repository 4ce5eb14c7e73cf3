/*
 * Empty marker event posted on the EventBus when a response carries code 6.
 */
package com.telravik.server.data.event;

public class ForceLogoutEvent {
}
