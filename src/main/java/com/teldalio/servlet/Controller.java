package com.teldalio.servlet;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Controller extends HttpServlet {

    // le richieste GET sono gestite come le POST
    public final void doGet (HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        doPost(req,resp);
    }

    private String getOutputType(HttpServletRequest request) {
        // Legge nell'header HTTP l'informazione che identifica il tipo di browser
        String userAgent = request.getHeader("User-Agent");
        // controlla l'intestazione
        if (userAgent != null && userAgent.indexOf("UP.Browser") >= 0) return "wml";
        return "html";
    }

    private String getAction(HttpServletRequest request) {
        // Legge l'attributo contenente l'azione richiesta
        String action = request.getParameter("Action");
        // Restituisce l'attributo
        if (action == null) return "error";
        // l'azione indica solo il nome di una pagina nella cartella /jsp
        if (action.indexOf('/') >= 0 || action.indexOf('\\') >= 0) return "error";
        return action;
    }

    public final void doPost (HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        String type = null;
        String action = null;
        // Legge il tipo di output da generare, dovuto al browser che ha inviato la richiesta
        type = this.getOutputType(req);
        // Legge l'azione da svolgere dall'attributo passato nella richiesta HTTP
        action = this.getAction(req);
        // request dispatcher successivo
        try {
            RequestDispatcher rd = getServletContext().getRequestDispatcher("/jsp/"+action+"_"+type+".jsp");
            // indirizzo richiesta HTTP
            rd.forward(req, resp);
        }
        catch(Exception e) {
            throw new ServletException(e);
        }
    }
}
