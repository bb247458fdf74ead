package http.status;

import cz.msebera.android.httpclient.message.h_2;

import java.util.Locale;

import a8.e;

import b8.a_2;

import http.status.d_2;

import y6.d0_2;
import y6.f0_2;
import y6.s_2;
import y6.t_2;

/**
 * DEFAULT is a shared instance that uses the catalog d_2.a.
 */
public class DefaultStatusLineFactory implements t_2 {
    public static final DefaultStatusLineFactory DEFAULT = new DefaultStatusLineFactory();
    protected final d0_2 reasonPhrases;

    public DefaultStatusLineFactory(d0_2 ver) {
        // The catalog is passed through a_2.h with a label before it is stored.
        this.reasonPhrases = a_2.h(ver, "Reason phrase catalog");
    }

    public DefaultStatusLineFactory() {
        this(d_2.a);
    }

    @Override
    public s_2 a(f0_2 statusLine, e context) {
        a_2.h(statusLine, "Status line");
        // Each call builds a new h_2 from the status line, the stored catalog and the chosen
        // locale.
        return new h_2(statusLine, this.reasonPhrases, this.selectLocale(context));
    }

    /**
     * The context is ignored and the JVM default locale is returned. Subclasses may choose a
     * locale per request.
     */
    protected Locale selectLocale(e context) {
        return Locale.getDefault();
    }
}
