<%-- pagina iniziale: la ricerca, in html o wml come sceglie il Controller --%>
<jsp:forward page="Controller?Action=lista"/>
