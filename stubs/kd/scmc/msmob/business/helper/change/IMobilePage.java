package kd.scmc.msmob.business.helper.change;

/** Stand-in for the mobile template's page mark. */
public interface IMobilePage {
}
