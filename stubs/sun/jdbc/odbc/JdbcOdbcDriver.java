/*
 * Sostituto del ponte JDBC-ODBC dei vecchi JRE (tolto da Java 8).
 * Accetta gli URL jdbc:odbc:<origine dati> e passa la connessione a un database H2:
 * come un'origine dati ODBC, il nome corrisponde all'URL JDBC della proprieta' di sistema
 * odbc.<nome>; se manca, al database H2 ~/<nome> di questo computer, che server web e
 * programmi da console aprono insieme (AUTO_SERVER).
 * Crea la tabella rubrica (rubrica.sql) se il database non la contiene.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

    private static final String PREFISSO = "jdbc:odbc:";

    // si registra al caricamento, come Class.forName si aspetta
    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        }
        catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String nome = url.substring(PREFISSO.length());
        String h2 = System.getProperty("odbc." + nome, "jdbc:h2:~/" + nome + ";AUTO_SERVER=TRUE");
        Connection con = org.h2.Driver.load().connect(h2, info);
        con.createStatement().execute("RUNSCRIPT FROM 'classpath:/rubrica.sql'");
        return con;
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFISSO);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() { return 1; }

    public int getMinorVersion() { return 0; }

    public boolean jdbcCompliant() { return false; }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
