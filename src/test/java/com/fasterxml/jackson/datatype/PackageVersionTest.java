/*
 * Checks that the Jackson modules the service loader finds on the test class path report the
 * expected version, group and artifact.
 */
package com.fasterxml.jackson.datatype;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class PackageVersionTest {

    @Test
    void theModulesFoundOnTheClasspathReportTheProjectsVersions() {
        // Keyed by module class, and toMap throws on a duplicate key, so two modules of the same
        // class would fail the test.
        Map<Class<?>, Version> versions = ObjectMapper.findModules().stream()
                .collect(Collectors.toMap(Module::getClass, Module::version));

        assertEquals(new Version(2, 15, 1, null, "com.fasterxml.jackson.datatype", "jackson-datatype-json-org"), versions.get(JsonOrgModule.class));
        // Jackson reads "2.13.4.redhat-00004" as 2.13.4 with the qualifier "redhat"
        assertEquals(new Version(2, 13, 4, "redhat", "com.fasterxml.jackson.datatype", "jackson-datatype-jsr310"), versions.get(JavaTimeModule.class));
    }
}
