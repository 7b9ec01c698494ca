/*
 * JSP tag that queries the rubrica table for entries whose cognome contains the cognome attribute.
 * It writes the matches as HTML table rows or WML anchor paragraphs, chosen by the language
 * attribute. Both attributes must be set before doStartTag runs. The connection is closed in
 * finally. HTML rows open the Controller with Action=dettaglio and the row id, and WML anchors
 * post the same two fields.
 */
package com.teldalio.tags;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ListTag extends TagSupport
{
    // Definisce l'attributo "language"
    private String language = null;
    // Setta il valore dell'attributo
    public void setLanguage(String value) { this.language = value; }
    // Ottiene l'attributo
    public String getLanguage() { return this.language; }
    // Definisce l'attributo "cognome"
    private String cognome = null;
    // Setta il valore dell'attributo
    public void setCognome(String value) { this.cognome = value; }
    // Ottiene l'attributo
    public String getCognome() { return this.cognome; }
    // metodo chiamato all'inizio del tag
    public int doStartTag() throws JspException {
        // An IOException from printing is swallowed, so the tag still returns SKIP_BODY; database
        // errors instead surface as JspException.
        try {
            String output = "";
            JspWriter out = super.pageContext.getOut();
            Connection con = null;
            try {
                    // Caricamento del driver
                    Class.forName ("sun.jdbc.odbc.JdbcOdbcDriver");
// Connessione al database
                    con = DriverManager.getConnection ("jdbc:odbc:teldalio");
// record con cognome che contiene il criterio
                    String query = "SELECT id, cognome, nome, filiale FROM rubrica where cognome LIKE ?";
// Preparazione ad ottenere il risultato
                    PreparedStatement stmt = con.prepareStatement(query);
                    // Wraps the criterion in % so LIKE matches it anywhere; for example, ros
                    // becomes %ros%. A null attribute becomes the literal %null%.
                    stmt.setString(1, "%"+this.getCognome()+"%");
// Il record set contiene il risultato
                    ResultSet rs = stmt.executeQuery();
// preparazione dell'output html o wml
                    while (rs.next()) {
                        // A null language throws NullPointerException, which the catch below turns
                        // into JspException. A value other than html or wml adds nothing for the
                        // row.
                        if (this.getLanguage().equals("html")) {
                            output += "<tr>";
                            output += "<td width=\"10%\" align=\"center\">";
                            // The first cell is a clickable image that opens the detail page in a
                            // 450x300 popup, passing this row's id to the Controller.
                            output += "<a><img src=\"img/freccia.gif\" alt=\"Dettaglio\" width=\"70\" height=\"25\" border=\"0\" onClick=\"window.open('Controller?Action=dettaglio&id="+rs.getString("id")+"','_blank','toolbar=no,scrollbars=NO,resizable=no,width=450,height=300');\"></a><br>";
                            output += "</td>";
                            // Starts at column 2 to skip id, which the link already uses, leaving
                            // cognome, nome and filiale as the cells.
                            for (int col=2;col<=rs.getMetaData().getColumnCount(); col++) {
                                output += "<td width=\"30%\" align=\"center\">";
                                output += rs.getString(col);
                                output += "</td>";
                            }
                            output += "</tr>";
                        }
                        else if (this.getLanguage().equals("wml")) {
                            output += "<p>";
                            output += "<anchor title=\"Dettaglio\">";
                            // JDBC matches column labels case-insensitively, so Cognome, Nome and
                            // Filiale read the selected lowercase columns.
                            output += rs.getString("Cognome")+" "+rs.getString("Nome")+" ("+rs.getString("Filiale")+")";
                            // The go element posts id and Action=dettaglio to the fixed local
                            // Controller URL, which forwards to the dettaglio page.
                            output += "<go href=\"http://localhost:8080/teldalio/Controller\">";
                            output += "<postfield name=\"id\" value=\""+rs.getString("id")+"\" />";
                            output += "<postfield name=\"Action\" value=\"dettaglio\" />";
                            output += "</go>";
                            output += "</anchor>";
                            output += "</p>";
                            output += "\n";
                        }
                    }
            }
            catch(Exception e) { throw new JspException(e); }
            finally {
                // chiude la connessione, e con essa statement e result set
                try { if (con != null) con.close(); } catch(Exception e) { }
            }
            // scrive l'output
            out.print(output);
        }
        catch(IOException e) { }
        // Returned on success and after a swallowed write error, so the tag body is skipped in
        // both cases.
        return SKIP_BODY;
    }
}
