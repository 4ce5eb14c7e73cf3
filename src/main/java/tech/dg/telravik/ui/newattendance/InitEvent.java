/*
 * Empty class with no fields or methods, so it carries no data.
 */
package tech.dg.telravik.ui.newattendance;

public class InitEvent {
}
