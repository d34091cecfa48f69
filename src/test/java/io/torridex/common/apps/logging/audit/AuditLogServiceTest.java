/*
 * Starts the application, takes the audit service from the container and checks two things: each
 * log call writes one JSON line while a request context is active, and that context is no longer
 * active once the call returns.
 */
package io.torridex.common.apps.logging.audit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runner.CapturedLog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class AuditLogServiceTest {

    @Test
    void writesOneJsonEntryACallInsideARequestContext() throws Exception {
        ApplicationImpl application = new ApplicationImpl();
        List<Boolean> requestContextActive = new ArrayList<>();
        // The anonymous handler notes, for each published record, whether the request context is
        // active at that moment; capturing only the service's own logger category keeps other
        // records out.
        try (CapturedLog log = new CapturedLog(AuditLogService.class.getName()) {
            @Override
            public void publish(LogRecord record) {
                requestContextActive.add(Arc.container().requestContext().isActive());
                super.publish(record);
            }
        }) {
            application.start(new String[0]);
            AuditLogService service = Arc.container().instance(AuditLogService.class).get();
            // The container hands out the generated subclass, which is what routes log through the
            // interceptor.
            assertInstanceOf(AuditLogService_Subclass.class, service);
            Map<String, Object> parameters = new LinkedHashMap<>();
            parameters.put("amount", 42);
            parameters.put("date", LocalDate.of(2026, 12, 10));
            parameters.put("doc", new JSONObject().put("iban", "DE02"));

            service.log("alice", "tx-1", "transfer", parameters, new AuditHttpRequestInfo("POST", "/api/transfer", "127.0.0.1"));
            // The handler saw the context active during the call, but it is not active once log
            // has returned.
            assertFalse(Arc.container().requestContext().isActive());
            service.log("bob", null, "export", Map.of(), null);

            List<String> lines = log.messages(Level.INFO);
            assertEquals(List.of(true, true), requestContextActive);
            assertEquals(2, lines.size());
            ObjectMapper mapper = new ObjectMapper();
            // Compared as trees, so key order and spacing do not matter. The date comes out as a
            // year, month, day array and the JSONObject as a nested object, which relies on the
            // modules that findAndRegisterModules registers.
            assertEquals(mapper.readTree("{\"user\":\"alice\",\"transactionId\":\"tx-1\",\"action\":\"transfer\","
                    + "\"parameters\":{\"amount\":42,\"date\":[2026,12,10],\"doc\":{\"iban\":\"DE02\"}},"
                    + "\"requestInfo\":{\"method\":\"POST\",\"path\":\"/api/transfer\",\"clientAddress\":\"127.0.0.1\"}}"),
                    mapper.readTree(lines.get(0)));
            JsonNode second = mapper.readTree(lines.get(1));
            assertEquals("bob", second.get("user").asText());
            // Null arguments are written as JSON null fields rather than left out.
            assertEquals(true, second.get("transactionId").isNull());
            assertEquals(true, second.get("requestInfo").isNull());
        } finally {
            application.stop();
        }
    }
}
