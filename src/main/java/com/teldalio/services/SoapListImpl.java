package com.teldalio.services;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SoapListImpl implements SoapList
{
    // Implementazione del metodo definito nell'interfaccia
    public String userList(String cognome) {
        // preparazione per esecuzione query
        String output = "";
        Connection con = null;
        try {
            // caricamento del Driver
            Class.forName ("sun.jdbc.odbc.JdbcOdbcDriver");
            // connessione al DBMS
            con = DriverManager.getConnection ("jdbc:odbc:teldalio");
            // record con cognome che contiene il criterio
            String query = "SELECT id, cognome, nome, filiale FROM rubrica where cognome LIKE ?";
            // preparazione ad ottenere il risultato
            PreparedStatement stmt = con.prepareStatement(query);
            stmt.setString(1, "%"+cognome+"%");
            // contiene il risultato
            ResultSet rs = stmt.executeQuery();
            // preparazione dell'output
            while (rs.next()) {
                for (int col=2;col<=rs.getMetaData().getColumnCount(); col++) {
                    output += rs.getString(col);
                    output += ", ";
                }
                output += "\n";
            }
            return output;
        }
        catch(Exception e) { throw new RuntimeException(e); }
        finally {
            // chiude la connessione, e con essa statement e result set
            try { if (con != null) con.close(); } catch(Exception e) { }
        }
    }

    /**
     * main method
     */
    public static void main (String args[]) {
        SoapListImpl c = new SoapListImpl();
        System.out.println(c.userList("a"));
    }
}
