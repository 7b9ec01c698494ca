<%@ page contentType="text/vnd.wap.wml" %><%@ taglib uri="/WEB-INF/rubrica.tld" prefix="rubrica" %><?xml version="1.0"?>
<!DOCTYPE wml PUBLIC "-//WAPFORUM//DTD WML 1.1//EN" "http://www.wapforum.org/DTD/wml_1.1.xml">
<wml>
<card id="dettaglio" title="Dettaglio">
<rubrica:dettaglio language="wml" id="${param.id}"/>
<p><anchor title="Indietro">Indietro<prev/></anchor></p>
</card>
</wml>
