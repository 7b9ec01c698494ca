/*
 * Integration tests run against the web application at localhost:8080/teldalio and the database
 * reached through jdbc:odbc:teldalio. popola runs once before all tests and leaves exactly three
 * rows, which every assertion relies on: a search for "a" must list Ferrari and Galli but not
 * Conti. Tests send requests through richiesta, which returns the content type and body together.
 * They use sessioni before and after requests to show that no database connection stays open, and
 * console to capture what command-line programs print. elencoConsole changes the odbc.teldalio
 * system property and restores it, so later tests still reach the same database.
 */
package com.teldalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.teldalio.client.SoapListTester;
import com.teldalio.services.SoapListImpl;

/**
 * prove dei lavori della rubrica con il server avviato da mvn verify (porta 8080)
 * sul database usa e getta indicato dalla proprieta' odbc.teldalio
 */
public class RubricaIT {

    /**
     * Sending this User-Agent makes the server answer in WML (text/vnd.wap.wml) instead of HTML,
     * as the WAP tests check.
     */
    private static final String WAP = "Nokia7110/1.0 UP.Browser/4.1";

    @BeforeClass
    public static void popola() throws Exception {
        // Loading the class makes the driver register itself with DriverManager, so the jdbc:odbc
        // URL below is accepted.
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
        Connection con = DriverManager.getConnection("jdbc:odbc:teldalio");
        // The table is emptied first, so the tests see exactly these three rows whatever earlier
        // runs left behind.
        con.createStatement().execute("DELETE FROM rubrica");
        PreparedStatement stmt = con.prepareStatement("INSERT INTO rubrica (id, cognome, nome, filiale) VALUES (?, ?, ?, ?)");
        String[][] righe = {{"1", "Ferrari", "Mario", "Milano"}, {"2", "Galli", "Anna", "Roma"}, {"3", "Conti", "Luca", "Torino"}};
        for (String[] riga : righe) {
            // JDBC placeholders start at 1, so riga[i] fills placeholder i+1; the id is also
            // passed as a string.
            for (int i = 0; i < 4; i++) stmt.setString(i + 1, riga[i]);
            stmt.executeUpdate();
        }
        con.close();
    }

    // richiesta al server: POST se c'e' un corpo; restituisce tipo e contenuto della risposta
    private static String richiesta(String percorso, String corpo, String agente) throws Exception {
        // The connection is a GET unless a body is written, since setDoOutput turns it into a
        // POST.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8080/teldalio/" + percorso).openConnection();
        if (agente != null) c.setRequestProperty("User-Agent", agente);
        if (corpo != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(corpo.getBytes("UTF-8"));
        }
        // The type comes first, then a newline, so tests can check the type with startsWith and
        // the page with contains. getInputStream throws on a 4xx or 5xx status, so every page read
        // through here must come back with a success status.
        return c.getContentType() + "\n" + new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    // sessioni aperte sul database, quella della prova compresa
    private static int sessioni() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:odbc:teldalio");
        // The count includes this connection itself, so two calls return the same number when
        // nothing else is left open.
        ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
        rs.next();
        int n = rs.getInt(1);
        con.close();
        return n;
    }

    // output su console di un programma
    private interface Programma { void avvia() throws Exception; }

    /**
     * Output goes to the buffer with autoflush. The finally block restores the original stream
     * even if the program throws, and in that case the exception propagates and nothing is
     * returned.
     */
    private static String console(Programma p, boolean errori) throws Exception {
        PrintStream vecchio = errori ? System.err : System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        if (errori) System.setErr(new PrintStream(buffer, true)); else System.setOut(new PrintStream(buffer, true));
        try {
            p.avvia();
        }
        finally {
            if (errori) System.setErr(vecchio); else System.setOut(vecchio);
        }
        return buffer.toString();
    }

    @Test
    public void ricercaHtml() throws Exception {
        // If the count is unchanged after three searches, the server closed its connection each
        // time.
        int sessioni = sessioni();
        String pagina = richiesta("Controller?Action=lista&cognome=a", null, null);
        assertTrue(pagina.startsWith("text/html"));
        assertTrue(pagina.contains("<th>Dettaglio</th><th>Cognome</th><th>Nome</th><th>Filiale</th>"));
        assertTrue(pagina.contains("Action=dettaglio&id=1'") && pagina.contains("<td width=\"30%\" align=\"center\">Ferrari</td>"));
        assertTrue(pagina.contains("Action=dettaglio&id=2'") && pagina.contains(">Galli</td><td width=\"30%\" align=\"center\">Anna</td>"));
        // "Conti" contains no "a", so its absence shows that the list is filtered on the surname.
        assertFalse(pagina.contains("Conti"));
        // altre due ricerche: nessuna sessione resta aperta
        for (int i = 0; i < 2; i++) richiesta("Controller?Action=lista&cognome=a", null, null);
        assertEquals(sessioni, sessioni());
    }

    @Test
    public void paginaIniziale() throws Exception {
        String pagina = richiesta("", null, null);
        assertTrue(pagina.contains("<input type=\"hidden\" name=\"Action\" value=\"lista\">"));
        assertFalse(pagina.contains("<table"));
        // The same start page requested by a WAP agent must be served as WML.
        assertTrue(richiesta("", null, WAP).startsWith("text/vnd.wap.wml"));
    }

    @Test
    public void dettaglioHtml() throws Exception {
        int sessioni = sessioni();
        String pagina = richiesta("Controller?Action=dettaglio&id=3", null, null);
        assertTrue(pagina.contains("<strong>COGNOME</strong></td><td width=\"50%\" align=\"center\">Conti</td>"));
        assertTrue(pagina.contains(">Torino<"));
        assertFalse(pagina.contains("Ferrari"));
        for (int i = 0; i < 2; i++) richiesta("Controller?Action=dettaglio&id=3", null, null);
        assertEquals(sessioni, sessioni());
        // un id non numerico fa fallire la query: errore, non un dettaglio vuoto
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8080/teldalio/Controller?Action=dettaglio&id=abc").openConnection();
        // getResponseCode reports a 500 without throwing, which richiesta would not allow, so the
        // connection is opened directly here.
        assertEquals(500, c.getResponseCode());
    }

    @Test
    public void ricercaWml() throws Exception {
        String deck = richiesta("Controller?Action=lista&cognome=a", null, WAP);
        assertTrue(deck.startsWith("text/vnd.wap.wml"));
        // After the content type and its newline, the body must start with the XML declaration,
        // with nothing before it.
        assertTrue(deck.substring(deck.indexOf('\n') + 1).startsWith("<?xml"));
        assertTrue(deck.contains("Ferrari Mario (Milano)<go href=\"http://localhost:8080/teldalio/Controller\"><postfield name=\"id\" value=\"1\" />"));
        assertTrue(deck.contains("Galli Anna (Roma)"));
        assertFalse(deck.contains("Conti"));
    }

    @Test
    public void dettaglioWml() throws Exception {
        // Because a body is given, the parameters travel as a POST form instead of in the query
        // string.
        String deck = richiesta("Controller", "Action=dettaglio&id=2", WAP);
        assertTrue(deck.startsWith("text/vnd.wap.wml"));
        assertTrue(deck.contains("<p><b>NOME</b></p><p>Anna</p>"));
        assertFalse(deck.contains("Ferrari"));
    }

    @Test
    public void paginaErrore() throws Exception {
        assertTrue(richiesta("Controller", null, null).contains("Richiesta non valida"));
        // Action values that contain a path, whether written with ../ or with an encoded backslash
        // (%5C), must get the error page instead of reaching a JSP.
        assertTrue(richiesta("Controller?Action=../jsp/lista", null, null).contains("Richiesta non valida"));
        assertTrue(richiesta("Controller?Action=..%5Cjsp%5Clista", null, null).contains("Richiesta non valida"));
        String deck = richiesta("Controller", null, WAP);
        assertTrue(deck.startsWith("text/vnd.wap.wml") && deck.contains("Richiesta non valida"));
    }

    @Test
    public void clientSoap() throws Exception {
        String uscita = console(() -> SoapListTester.main(new String[] {"a"}), false);
        assertTrue(uscita.startsWith("La ricerca con il criterio= a ha prodotto il seguente risultato:"));
        assertTrue(uscita.contains("Ferrari, Mario, Milano, \nGalli, Anna, Roma, \n"));
        assertFalse(uscita.contains("Conti"));
        // With no arguments, the usage message goes to standard error, so that stream is the one
        // captured.
        assertTrue(console(() -> SoapListTester.main(new String[0]), true).startsWith("Utilizzo corretto:"));
    }

    @Test
    public void elencoConsole() throws Exception {
        int sessioni = sessioni();
        // The exact expected output is Ferrari and Galli, each field followed by ", ", each row
        // ending in a newline, then one extra blank line.
        assertEquals("Ferrari, Mario, Milano, \nGalli, Anna, Roma, \n\n", console(() -> SoapListImpl.main(new String[0]), false));
        assertEquals(sessioni, sessioni());
        // database mancante: errore, non un elenco vuoto
        String url = System.getProperty("odbc.teldalio");
        // IFEXISTS=TRUE stops H2 from creating this missing file, so the connection fails and main
        // must throw instead of printing an empty list.
        System.setProperty("odbc.teldalio", "jdbc:h2:./target/db/manca;IFEXISTS=TRUE");
        try {
            assertThrows(RuntimeException.class, () -> SoapListImpl.main(new String[0]));
        }
        finally {
            // The driver reads this property on every connection, so the real URL must be put back
            // for the tests that follow.
            System.setProperty("odbc.teldalio", url);
        }
    }
}
