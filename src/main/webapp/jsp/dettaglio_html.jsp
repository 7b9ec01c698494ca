<%@ page contentType="text/html" %>
<%@ taglib uri="/WEB-INF/rubrica.tld" prefix="rubrica" %>
<html>
<head><title>Dettaglio</title></head>
<body>
<table border="1" width="100%">
    <rubrica:dettaglio language="html" id="${param.id}"/>
</table>
<p align="center"><a href="javascript:window.close()">Chiudi</a></p>
</body>
</html>
