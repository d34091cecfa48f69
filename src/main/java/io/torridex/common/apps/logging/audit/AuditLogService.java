package io.torridex.common.apps.logging.audit;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.enterprise.context.control.ActivateRequestContext;
import javax.inject.Singleton;

import org.jboss.logging.Logger;

/**
 * Records one audit entry a call, as a JSON line on its logger.
 */
@Singleton
public class AuditLogService {

    private static final Logger LOG = Logger.getLogger(AuditLogService.class);

    /**
     * This picks up the modules on the classpath: dates become arrays and JSONObject becomes
     * nested JSON. The mapper is configured once and shared across calls.
     */
    private final ObjectMapper mapper = new ObjectMapper().findAndRegisterModules();

    /**
     * Records who did what, in which transaction, with which parameters, from which request.
     *
     * @param user          the user who acted
     * @param transactionId the transaction the action belongs to, or null
     * @param action        the action done
     * @param parameters    the action's parameters
     * @param requestInfo   the HTTP request behind the action, or null
     */
    @ActivateRequestContext
    public void log(String user, String transactionId, String action, Map parameters, AuditHttpRequestInfo requestInfo) {
        // LinkedHashMap keeps the JSON keys in this order. Null values stay in the output as JSON
        // null.
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("user", user);
        entry.put("transactionId", transactionId);
        entry.put("action", action);
        entry.put("parameters", parameters);
        entry.put("requestInfo", requestInfo);
        try {
            // Each call writes exactly one log line at INFO.
            LOG.info(mapper.writeValueAsString(entry));
        } catch (JsonProcessingException e) {
            // On a serialization failure nothing is logged, and callers get an unchecked
            // exception.
            throw new UncheckedIOException(e);
        }
    }
}
