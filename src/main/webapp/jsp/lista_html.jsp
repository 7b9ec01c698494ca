<%@ page contentType="text/html" %>
<%@ taglib uri="/WEB-INF/rubrica.tld" prefix="rubrica" %>
<html>
<head><title>Rubrica telefonica</title></head>
<body>
<h2>Rubrica telefonica</h2>
<form action="Controller" method="get">
    <input type="hidden" name="Action" value="lista">
    Cognome: <input type="text" name="cognome">
    <input type="submit" value="Cerca">
</form>
<% if (request.getParameter("cognome") != null) { %>
<table border="1" width="100%">
    <tr><th>Dettaglio</th><th>Cognome</th><th>Nome</th><th>Filiale</th></tr>
    <rubrica:lista language="html" cognome="${param.cognome}"/>
</table>
<% } %>
</body>
</html>
