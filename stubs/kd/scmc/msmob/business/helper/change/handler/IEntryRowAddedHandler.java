package kd.scmc.msmob.business.helper.change.handler;

/** Stand-in for the mobile template's row handler. */
public interface IEntryRowAddedHandler {
}
