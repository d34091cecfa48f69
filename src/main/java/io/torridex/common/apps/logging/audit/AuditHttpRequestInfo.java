package io.torridex.common.apps.logging.audit;

/**
 * The HTTP request behind an audited action.
 *
 * @param method        the HTTP method
 * @param path          the request path
 * @param clientAddress the address of the client that sent the request
 */
public record AuditHttpRequestInfo(String method, String path, String clientAddress) {
}
