/*
 * Exposes this module's version, parsed once into a static constant from its version string, group
 * id and artifact id, and returned by version().
 */
package com.fasterxml.jackson.datatype.jsonorg;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.Versioned;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class PackageVersion implements Versioned {
    public final static Version VERSION = VersionUtil.parseVersion(
            "2.15.1", "com.fasterxml.jackson.datatype", "jackson-datatype-json-org");

    @Override
    public Version version() { return VERSION; }
}
