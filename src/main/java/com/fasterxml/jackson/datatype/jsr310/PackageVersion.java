/*
 * Holds this datatype module's version as a static Version parsed when the class loads, and
 * returns that same instance from every call to version().
 */
package com.fasterxml.jackson.datatype.jsr310;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.Versioned;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class PackageVersion implements Versioned {

    public final static Version VERSION = VersionUtil.parseVersion(
            "2.13.4.redhat-00004", "com.fasterxml.jackson.datatype", "jackson-datatype-jsr310");

    @Override
    public Version version() {
        return VERSION;
    }
}
