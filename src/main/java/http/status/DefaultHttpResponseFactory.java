package http.status;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpResponseFactory;
import cz.msebera.android.httpclient.ProtocolVersion;
import cz.msebera.android.httpclient.ReasonPhraseCatalog;
import cz.msebera.android.httpclient.StatusLine;
import cz.msebera.android.httpclient.impl.EnglishReasonPhraseCatalog;
import cz.msebera.android.httpclient.message.BasicHttpResponse;
import cz.msebera.android.httpclient.message.BasicStatusLine;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.Args;

import java.util.Locale;

/**
 * DEFAULT is a shared instance that uses the English reason-phrase catalog.
 */
public class DefaultHttpResponseFactory implements HttpResponseFactory {
    /**
     * Shared and fixed to the English catalog. A subclass that picks another locale needs its own
     * instance.
     */
    public static final DefaultHttpResponseFactory DEFAULT = new DefaultHttpResponseFactory();
    /**
     * Protected, so subclasses can look up phrases with it too.
     */
    protected final ReasonPhraseCatalog reasonPhrases;

    public DefaultHttpResponseFactory(ReasonPhraseCatalog catalog) {
        // The catalog is checked with Args.notNull and a label before it is stored.
        this.reasonPhrases = Args.notNull(catalog, "Reason phrase catalog");
    }

    public DefaultHttpResponseFactory() {
        this(EnglishReasonPhraseCatalog.INSTANCE);
    }

    @Override
    public HttpResponse newHttpResponse(StatusLine statusLine, HttpContext context) {
        // A null status line throws IllegalArgumentException with this label.
        Args.notNull(statusLine, "Status line");
        // Each call builds a new BasicHttpResponse from the status line, the stored catalog and the chosen
        // locale.
        return new BasicHttpResponse(statusLine, this.reasonPhrases, this.selectLocale(context));
    }

    /**
     * Required by HttpResponseFactory: the status line is built from the version, the code and the
     * catalog's phrase for the chosen locale.
     */
    @Override
    public HttpResponse newHttpResponse(ProtocolVersion ver, int status, HttpContext context) {
        Args.notNull(ver, "HTTP version");
        // The locale is chosen once, so the reason phrase and the response use the same one.
        Locale locale = this.selectLocale(context);
        return new BasicHttpResponse(new BasicStatusLine(ver, status, this.reasonPhrases.getReason(status, locale)), this.reasonPhrases, locale);
    }

    /**
     * The context is ignored and the JVM default locale is returned. Subclasses may choose a
     * locale per request.
     */
    protected Locale selectLocale(HttpContext context) {
        return Locale.getDefault();
    }
}
