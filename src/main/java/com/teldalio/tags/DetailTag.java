package com.teldalio.tags;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class DetailTag extends TagSupport { 
    // Definisce l'attributo "language"
    private String language = null;
    /**
     * Imposta il relativo attributo
     */
    public void setLanguage(String value) {
        this.language = value;
    }
    /**
     * restituisce l'attributo
     */
    public String getLanguage() {
        return this.language;
    }
    
    // Definisce "id"
    private String id = null;
    /**
     * imposta il relativ attributo
     */
    public void setId(String value) {
        this.id = value;
    }
    /**
     * restituisce l'attributo
     */
    public String getId() {
        return this.id;
    }
    // metodo che definisce lo start time del tag
    public int doStartTag() throws JspException {
        try {
            String output = "";
            JspWriter out = super.pageContext.getOut();
            Connection con = null;
            try {
                    // caricamento driver
                    Class.forName ("sun.jdbc.odbc.JdbcOdbcDriver");
                    // connessione al DBMS (al database)
                    con = DriverManager.getConnection ("jdbc:odbc:teldalio");
                    // record con l'id richiesto
                    String query = "SELECT * FROM rubrica where id = ?";
                    // preparazione alla query
                    PreparedStatement stmt = con.prepareStatement(query);
                    stmt.setString(1, this.getId());
                    // il resultset contiene il risultato
                    ResultSet rs = stmt.executeQuery();
                    // preparazione dell'output html o wml
                    while (rs.next()) {
                        if (this.getLanguage().equals("html")) {
                            for (int col=1;col<=rs.getMetaData().getColumnCount(); col++) {
                                output += "<tr>";
                                output += "<td width=\"50%\" align=\"center\"><strong>"+rs.getMetaData().getColumnName(col)+"</strong></td>";
                                output += "<td width=\"50%\" align=\"center\">"+rs.getString(col)+"</td>";
                                output += "</tr>";
                             }
                        }
                        else if (this.getLanguage().equals("wml")) {
                            for (int col=1;col<=rs.getMetaData().getColumnCount(); col++) {
                                output += "<p><b>"+rs.getMetaData().getColumnName(col)+"</b></p>";
                                output += "<p>"+rs.getString(col)+"</p>";
                                output += "<p>&nbsp;</p>";
                            }
                        }
                    }
            }
            catch(Exception e) { throw new JspException(e); }
            finally {
                // chiude la connessione, e con essa statement e result set
                try { if (con != null) con.close(); } catch(Exception e) { }
            }
            // OK wml dentro il jsp_wml
            // questo tag acconcia l'output per renderlo wml-friendly
            out.print(output);
        }
        catch(IOException e) { }
        return SKIP_BODY;
    }
}
