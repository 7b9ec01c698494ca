<%@ page contentType="text/vnd.wap.wml" %><%@ taglib uri="/WEB-INF/rubrica.tld" prefix="rubrica" %><?xml version="1.0"?>
<!DOCTYPE wml PUBLIC "-//WAPFORUM//DTD WML 1.1//EN" "http://www.wapforum.org/DTD/wml_1.1.xml">
<wml>
<card id="lista" title="Rubrica">
<p>Cognome: <input name="cognome"/>
<anchor title="Cerca">Cerca<go href="Controller" method="post">
<postfield name="Action" value="lista"/>
<postfield name="cognome" value="$(cognome)"/>
</go></anchor></p>
<% if (request.getParameter("cognome") != null) { %>
<rubrica:lista language="wml" cognome="${param.cognome}"/>
<% } %>
</card>
</wml>
